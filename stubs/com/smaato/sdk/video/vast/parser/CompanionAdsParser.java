// Stand-in for the Smaato SDK's CompanionAdsParser: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class CompanionAdsParser {
    public static void a(List errors, Exception error) {
    }
}
