// Stand-in for BidMachine's ad process callback (SDK internal), which merged lambdas in android.support.v4.media and androidx.compose.animation.c_2 call.
package io.bidmachine;

public interface AdProcessCallback {
    void processShown();

    void processClicked();

    void processVisibilityTrackerImpression();

    void processClosed();
}
