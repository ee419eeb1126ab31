// Stand-in for the Smaato SDK's CompanionParser: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class CompanionParser {
    public static void d(List errors, Exception error) {
    }

    public static void onParseError(List errors, Exception error) {
    }

    public static void f(List companions, List errors, ParseResult result) {
    }

    public static void k(com.smaato.sdk.video.vast.model.Companion.Builder builder, List errors, ParseResult result) {
    }
}
