// Stand-in for the Smaato SDK's ParseError: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.parser;

public class ParseError {
    /**
     * Ignores both arguments, which the SDK's error keeps.
     */
    public static ParseError buildFrom(String name, Exception error) {
        return new ParseError();
    }
}
