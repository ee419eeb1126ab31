// Stand-in for the Smaato SDK's IconParser: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class IconParser {
    public static void onParseError(List errors, Exception error) {
    }

    public static void onResourceParseError(List errors, Exception error) {
    }
}
