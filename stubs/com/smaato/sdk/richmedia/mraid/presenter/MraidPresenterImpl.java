// Stand-in for the Smaato SDK's MraidPresenterImpl: only the members that the Smaato and video pieces call.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.content.Context;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

/**
 * Every method has an empty body, so closing, orientation restore and result passing do nothing;
 * orientationManager is set once to a new OrientationManager.
 */
public class MraidPresenterImpl {
    public final OrientationManager orientationManager = new OrientationManager();

    public void handleClose() {
    }

    public static class OrientationManager {
        public void restoreOriginalOrientation(Context context) {
        }
    }

    public static class ViewListener {
        public MraidPresenterImpl outer;
    }

    public static void c(MraidPresenterImpl presenter, Boolean value) {
    }

    public static void k(MraidPresenterImpl presenter, android.view.View view, Context context) {
    }

    public static void e(MraidPresenterImpl presenter, Whatever value) {
    }

    public static void g(Whatever value, Consumer consumer) {
    }

    public static void h(MraidPresenterImpl presenter, Whatever value) {
    }

    public static void i(MraidPresenterImpl presenter, RichMediaAdContentView view) {
    }

    public static void passResult(Boolean result, Consumer consumer) {
    }

    public static void onCloseRequested(MraidPresenterImpl presenter, Whatever value) {
    }
}
