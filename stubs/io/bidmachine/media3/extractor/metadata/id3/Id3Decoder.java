// Stand-in for BidMachine's media3 Id3Decoder: its frame predicate, which the merged lambda android.support.v4.media.MediaBridge implements.
package io.bidmachine.media3.extractor.metadata.id3;

public class Id3Decoder {
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
