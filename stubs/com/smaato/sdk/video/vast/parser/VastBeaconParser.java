// Stand-in for the Smaato SDK's VastBeaconParser: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class VastBeaconParser {
    public static void addParseError(VastBeaconParser parser, List errors, Exception error) {
    }
}
