// Stand-in for the Smaato SDK's MraidInteractor: only the members that the Smaato and video pieces call.
package com.smaato.sdk.richmedia.mraid.interactor;

import android.graphics.Rect;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;

/**
 * Every method has an empty body and the nested Callback is never called, so no MRAID state,
 * position, exposure or visibility change reaches it.
 */
public class MraidInteractor {
    public interface Callback {
        void processVisibilityParamsCheck();

        void processHide();
    }

    public void handleExpand(String url) {
    }

    public void handlePlayVideo(String url) {
    }

    public static void b(MraidAppOrientation orientation, MraidInteractor.Callback callback) {
    }

    public static void x(PlacementType placementType, MraidInteractor.Callback callback) {
    }

    public static void m(String message, MraidInteractor.Callback callback) {
    }

    public static void notifyCallback(String message, MraidInteractor.Callback callback) {
    }

    public static void notifyCurrentPosition(Rect rect, MraidInteractor.Callback callback) {
    }

    public static void notifyDefaultPosition(Rect rect, MraidInteractor.Callback callback) {
    }

    public static void notifyExposureChange(MraidExposureProperties properties, MraidInteractor.Callback callback) {
    }

    public static void notifyStateChange(MraidInteractor interactor, MraidInteractor.Callback callback) {
    }

    public static void onRectChanged(MraidInteractor interactor, Rect rect) {
    }

    public void handleVisibilityParamsCheck() {
    }
}
