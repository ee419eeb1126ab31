// Stand-in for BidMachine's media3 Consumer (an SDK internal), which the merged lambda androidx.activity.compose.ComposeUtils implements.
package io.bidmachine.media3.common.util;

public interface Consumer<T> {
    void accept(T value);
}
