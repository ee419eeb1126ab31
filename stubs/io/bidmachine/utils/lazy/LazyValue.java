// Stand-in for BidMachine's LazyValue (an SDK internal): a value got on demand.
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
