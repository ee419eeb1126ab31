// Stand-in for ironSource (LevelPlay) SDK's ErrorBuilder: load and show errors with their text.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class ErrorBuilder {
    public static IronSourceError buildLoadFailedError(String message) {
        return new IronSourceError(510, message);
    }

    public static IronSourceError buildShowFailedError(String instance, String adUnit) {
        return new IronSourceError(509, adUnit + " show failed for " + instance);
    }
}
