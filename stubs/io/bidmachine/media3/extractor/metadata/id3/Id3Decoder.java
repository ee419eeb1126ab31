// Stand-in for BidMachine's media3 Id3Decoder: its frame predicate, which the merged lambdas android.support.v4.media.MediaBridge and androidx.compose.animation.c_2 implement (c_2's frame step takes no frame).
package io.bidmachine.media3.extractor.metadata.id3;

public class Id3Decoder {
    public static boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
