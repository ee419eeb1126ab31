// Stand-in for the Smaato SDK's DiAdQualityViolationReporterLayer: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.violationreporter;

import com.smaato.sdk.core.di.DiRegistry;

public class DiAdQualityViolationReporterLayer {
    public static void registerReporterFactories(DiRegistry registry) {
    }
}
