// Stand-in for BidMachine's one-argument function type (SDK internal).
package io.bidmachine;

public interface Function<T, R> {
    R apply(T value);
}
