// Stand-in for the Smaato SDK's InLineParser: only the members that the merged lambdas call; does nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.InLine;
import java.util.List;

public class InLineParser {
    public static void k(InLine.Builder builder, List errors, ParseResult result) {
    }

    public static void h(InLine.Builder builder, List errors, ParseResult result) {
    }

    public static void n(InLine.Builder builder, List errors, ParseResult result) {
    }

    public static void f(InLine.Builder builder, List errors, ParseResult result) {
    }
}
