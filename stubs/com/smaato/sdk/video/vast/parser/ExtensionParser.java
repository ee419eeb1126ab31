// Stand-in for the Smaato SDK's ExtensionParser: only the member that the merged lambdas call; does nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Extension;
import java.util.List;

public class ExtensionParser {
    public static void c(Extension.Builder builder, List errors, ParseResult result) {
    }
}
