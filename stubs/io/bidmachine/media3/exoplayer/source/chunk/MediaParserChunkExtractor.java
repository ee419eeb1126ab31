// Stand-in for BidMachine's media3 MediaParserChunkExtractor step, which the merged lambda android.support.v4.media.MediaBridge calls; it does nothing.
package io.bidmachine.media3.exoplayer.source.chunk;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.extractor.TrackOutput;

import java.util.List;

public class MediaParserChunkExtractor {
    public static ChunkExtractor a(int primaryTrackType, Format primaryTrackFormat, boolean enableEventMessageTrack,
            List closedCaptionFormats, TrackOutput playerEmsgTrackOutput, PlayerId playerId) {
        // Always null here; media3's factory builds an extractor for non-text containers.
        return null;
    }
}
