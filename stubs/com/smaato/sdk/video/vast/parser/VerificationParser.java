// Stand-in for the Smaato SDK's VerificationParser: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class VerificationParser {
    public static void onParseError(List errors, Exception error) {
    }

    public static void f(com.smaato.sdk.video.vast.model.Verification.Builder builder, List errors, ParseResult result) {
    }
}
