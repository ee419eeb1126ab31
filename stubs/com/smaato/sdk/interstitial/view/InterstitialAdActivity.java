// Stand-in for the Smaato SDK's InterstitialAdActivity: only the members that the Smaato and video pieces call.
package com.smaato.sdk.interstitial.view;

import android.widget.TextView;
import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;

public class InterstitialAdActivity extends android.app.Activity {
    public static void a(InterstitialAdActivity activity, ViewDelegateStorage storage) {
    }

    public static void setCloseButtonEnabled(InterstitialAdActivity activity, Boolean enabled) {
    }

    public static void applyVisibility(Boolean visible, TextView view) {
    }

    public static void showTimer(Long seconds, TextView view) {
    }
}
