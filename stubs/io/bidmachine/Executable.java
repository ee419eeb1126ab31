// Stand-in for BidMachine's Executable (an SDK internal), which the merged lambda battery.DelegatingConsumer implements.
package io.bidmachine;

public interface Executable<T> {
    void execute(T value);
}
