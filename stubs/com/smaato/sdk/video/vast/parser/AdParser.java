// Stand-in for the Smaato SDK's AdParser: only the member that the merged lambdas call; does nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Ad;
import java.util.List;

public class AdParser {
    public static void a(Ad.Builder builder, List errors, ParseResult result) {
    }
}
