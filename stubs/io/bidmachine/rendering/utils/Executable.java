// Stand-in for BidMachine rendering's one-value action type (SDK internal).
package io.bidmachine.rendering.utils;

public interface Executable<T> {
    void execute(T value);
}
