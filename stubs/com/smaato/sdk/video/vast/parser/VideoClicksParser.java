// Stand-in for the Smaato SDK's VideoClicksParser: only the member that the merged lambdas call; does nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.VideoClicks;
import java.util.List;

public class VideoClicksParser {
    public static void b(VideoClicks.Builder builder, List errors, ParseResult result) {
    }
}
