// Stand-in for BidMachine's initialization callback, which the merged lambda androidx.work.b_2 (kind 13) calls.
package io.bidmachine;

public interface InitializationCallback {
    void onInitialized();
}
