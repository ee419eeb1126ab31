// Stand-in for the Smaato SDK's WrapperParser: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Wrapper;
import java.util.List;

public class WrapperParser {
    public static void d(List errors, Exception error) {
    }

    public static void onParseError(List errors, Exception error) {
    }

    public static void b(Wrapper.Builder builder, List errors, ParseResult result) {
    }

    public static void f(Wrapper.Builder builder, List errors, ParseResult result) {
    }
}
