/*
 * Maps a Consumer callback onto one of fourteen fixed calls, chosen by the selector a and aimed at
 * the captured b, casting both b and the accepted value to what the chosen call requires. Cases 0
 * to 12 are explicit, and any other selector goes to MraidInteractor.m with b as a String. Case 11
 * is the only branch with logic of its own: it reads the surface and its frame from b at call time
 * and notifies the listener only when a surface exists. Every other branch makes exactly one call
 * and returns.
 */
package com.smaato.sdk.banner.viewmodel;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

import java.util.List;

public final class h implements Consumer {
    public final int a;
    public final Object b;

    public h(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void accept(Object value) {
        int type = this.a;
        Object target = this.b;
        switch (type) {
            case 0:
                ((BannerView.EventListener) target).onAdImpression((BannerView) value);
                return;
            case 1:
                AndroidXLifecycle.d((AndroidXLifecycle) target, (Lifecycle.Observer) value);
                return;
            case 2:
                // Here b is itself a Consumer, passed together with the AdResponse to
                // SmaatoSdkRepository.b.
                SmaatoSdkRepository.b((Consumer) target, (AdResponse) value);
                return;
            case 3:
                EventListenerNotifications.e((EventListenerNotifications) target, (EventListener) value);
                return;
            case 4:
                RichMediaAdContentView.f((RichMediaAdContentView) target, (com.smaato.sdk.richmedia.widget.e) value);
                return;
            case 5:
                OMTrackingRemoteSource.a((View) target, (ViewabilityTracker) value);
                return;
            case 6:
                ((Companion.Builder) target).setId((String) value);
                return;
            case 7:
                ((Icon.Builder) target).setPxRatio((Float) value);
                return;
            case 8:
                ((Linear.Builder) target).setSkipOffset((String) value);
                return;
            case 9:
                ((UniversalAdId.Builder) target).setValue((String) value);
                return;
            case 10:
                WrapperParser.d((List) target, (Exception) value);
                return;
            case 11:
                // The value is the listener to notify and b is the SurfaceHolder, so the holder
                // stays fixed while listeners vary between calls.
                VastSurfaceHolder.OnSurfaceAvailableListener onSurfaceAvailableListener = (VastSurfaceHolder.OnSurfaceAvailableListener) value;
                SurfaceHolder surfaceHolder = (SurfaceHolder) target;
                Surface surface = surfaceHolder.getSurface();
                // When the surface is null, the listener is skipped entirely and accept returns
                // without any notification.
                if (surface != null) {
                    Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
                    // Width and height come from the holder's current frame; for example, a 1080
                    // by 608 frame reports 1080 and 608 alongside the surface.
                    onSurfaceAvailableListener.onSurfaceAvailable(surface, surfaceFrame.width(), surfaceFrame.height());
                    // This break, and the one below, leaves the switch. Nothing follows the
                    // switch, so the method ends just as the return does in the other cases.
                    break;
                }
                break;
            case 12:
                RewardedAdEventListenerNotifications.g((RewardedAdEventListenerNotifications) target, (com.smaato.sdk.rewarded.EventListener) value);
                return;
            default:
                MraidInteractor.m((String) target, (MraidInteractor.Callback) value);
                return;
        }
    }
}
