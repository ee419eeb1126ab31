// Stand-in for a Smaato SDK internal (ViewVisibilityObserver) that the merged lambda androidx.room.MultiActionRunnable calls; it does nothing.
package com.smaato.sdk.core.mvvm.view;

public class ViewVisibilityObserver {
    public static void b(ViewVisibilityObserver a0) {
    }
}
