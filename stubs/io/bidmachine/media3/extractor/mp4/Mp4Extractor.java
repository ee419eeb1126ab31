// Stand-in for BidMachine's media3 Mp4Extractor: its track step, which the merged lambda androidx.compose.animation.c_2 calls;
// it does nothing.
package io.bidmachine.media3.extractor.mp4;

public class Mp4Extractor {
    public static Track b(Track track) {
        return null;
    }
}
