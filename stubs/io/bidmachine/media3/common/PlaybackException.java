// Stand-in for BidMachine's media3 playback error, which the merged lambda androidx.compose.foundation.c_2 makes from a bundle.
package io.bidmachine.media3.common;

public class PlaybackException implements Bundleable {
    /**
     * Unlike media3's PlaybackException, this class does not extend Exception and ignores the
     * bundle's error code and message.
     */
    public PlaybackException(android.os.Bundle bundle) {
    }
}
