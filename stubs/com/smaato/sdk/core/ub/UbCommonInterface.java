// Stand-in for the Smaato SDK's UbCommonInterface step, which the merged lambda android.support.v4.media.MediaUtils calls; it matches nothing.
package com.smaato.sdk.core.ub;

public class UbCommonInterface {
    public static boolean e(AdMarkup markup) {
        return false;
    }
}
