// Stand-in for the Smaato SDK's SmaatoSdkBrowserActivity: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.browser;

import android.widget.ProgressBar;

public class SmaatoSdkBrowserActivity {
    public static void i(ProgressBar progressBar) {
    }
}
