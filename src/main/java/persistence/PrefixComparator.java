/*
 * Comparator whose mode picks what it compares. Mode 0 orders files by the first PREFIX_LENGTH
 * characters of their names. Mode 1 and every other mode hand the pair to static comparison
 * methods of media classes.
 */
package persistence;

import io.bidmachine.media3.exoplayer.dash.BaseUrlExclusionList;
import io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl;
import io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData;

import java.io.File;
import java.util.Comparator;

public final class PrefixComparator implements Comparator {
    public final int mode;

    public PrefixComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // Files by the leading part of their names, in ascending order.
                File firstFile = (File) first;
                File secondFile = (File) second;
                int length = EventStore.PREFIX_LENGTH;
                // Characters after the prefix are ignored. Two names equal in their first 15
                // characters compare as 0, and a stable sort such as Collections.sort keeps them
                // in their existing order.
                return firstFile.getName().substring(0, length).compareTo(secondFile.getName().substring(0, length));
            case 1:
                return BaseUrlExclusionList.a((BaseUrl) first, (BaseUrl) second);
            default:
                return SlowMotionData.Segment.b((SlowMotionData.Segment) first, (SlowMotionData.Segment) second);
        }
    }
}
