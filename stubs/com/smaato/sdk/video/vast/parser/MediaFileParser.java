// Stand-in for the Smaato SDK's MediaFileParser: only the step that the merged lambda android.support.v4.media.c_2 calls; does nothing.
package com.smaato.sdk.video.vast.parser;

public class MediaFileParser {
    public static Object d(String value) {
        return null;
    }
}
