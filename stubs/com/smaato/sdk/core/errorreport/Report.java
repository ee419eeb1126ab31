// Stand-in for Smaato's error report, whose internal step the merged lambda androidx.browser.trusted.h runs; it makes no report.
package com.smaato.sdk.core.errorreport;

public class Report {
    public static Object a(com.smaato.sdk.core.remoteconfig.publisher.Param param) {
        return null;
    }
}
