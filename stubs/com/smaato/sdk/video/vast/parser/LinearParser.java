// Stand-in for the Smaato SDK's LinearParser: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Linear;
import java.util.List;

public class LinearParser {
    public static void d(List errors, Exception error) {
    }

    public static void onParseError(List errors, Exception error) {
    }

    public static void g(Linear.Builder builder, List errors, ParseResult result) {
    }
}
