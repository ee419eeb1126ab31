// Stand-in for the Smaato SDK's VastTreeParser: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class VastTreeParser {
    public static void onParseError(List errors, Exception error) {
    }

    public static void addParsedValue(String value, List values) {
    }

    public static void b(List values, List errors, ParseResult result) {
    }
}
