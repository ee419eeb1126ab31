/*
 * Comparator whose mode 0 orders files by name in reverse, so b comes before a. Every other mode
 * hands the pair to a static method of SlidingPercentile.
 */
package persistence;

import io.bidmachine.media3.exoplayer.upstream.SlidingPercentile;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // Files by name, in descending order.
                File firstFile = (File) first;
                File secondFile = (File) second;
                // Swapping the operands reverses String.compareTo, which compares UTF-16 character
                // values, so case matters.
                return secondFile.getName().compareTo(firstFile.getName());
            default:
                return SlidingPercentile.a((SlidingPercentile.b_2) first, (SlidingPercentile.b_2) second);
        }
    }
}
