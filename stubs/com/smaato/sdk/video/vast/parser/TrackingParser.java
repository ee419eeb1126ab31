// Stand-in for the Smaato SDK's TrackingParser: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class TrackingParser {
    public static void b(List errors, Exception error) {
    }
}
