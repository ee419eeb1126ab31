// Stand-in for BidMachine's media3 Mp3Extractor step, which the merged lambda android.support.v4.media.MediaBridge calls; it takes no frame.
package io.bidmachine.media3.extractor.mp3;

public class Mp3Extractor {
    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        // Always false here; media3's predicate accepts COMM and MLLT frames (COM and MLL in
        // ID3v2.2).
        return false;
    }
}
