/*
 * Two static helpers, each setting one boolean parameter of the given Android MediaParser to true.
 */
package androidx.work.impl.utils;

import android.media.MediaParser;

public final class a_2 {
    public static void b(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", Boolean.TRUE);
    }

    public static void c(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ignoreTimestampOffset", Boolean.TRUE);
    }
}
