// Stand-in for BidMachine's media3 ChunkExtractor and its factory, which the merged lambda android.support.v4.media.c_2 implements.
package io.bidmachine.media3.exoplayer.source.chunk;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.extractor.TrackOutput;

import java.util.List;

public interface ChunkExtractor {
    interface Factory {
        ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format primaryTrackFormat, boolean enableEventMessageTrack,
                List<Format> closedCaptionFormats, TrackOutput playerEmsgTrackOutput, PlayerId playerId);
    }
}
