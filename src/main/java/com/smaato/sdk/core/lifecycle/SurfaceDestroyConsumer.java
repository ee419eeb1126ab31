/*
 * Combines a captured target with an action code in one Consumer covering AndroidX lifecycle stop
 * notices, error delivery, timer text visibility, load-failure notices, VAST companion, icon and
 * wrapper setters, ad-id parse errors, skip-button handling on video completion and surface
 * destruction. The constructor fixes both fields; accept casts them per branch and forwards.
 */
package com.smaato.sdk.core.lifecycle;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

import java.util.ArrayList;

public final class SurfaceDestroyConsumer implements Consumer {
    public final int action;
    public final Object target;

    public SurfaceDestroyConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                AndroidXLifecycle.notifyObserverStopped((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                // Both the captured Consumer and the received Throwable go to deliverError.
                SmaatoSdkRepository.deliverError((Consumer) this.target, (Throwable) obj);
                return;
            case 2:
                // The Boolean flag is captured as target and the TextView arrives as the argument,
                // the reverse of most branches.
                InterstitialAdActivity.applyVisibility((Boolean) this.target, (TextView) obj);
                return;
            case 3:
                EventListenerNotifications.notifyAdFailed((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 4:
                ((Companion.Builder) this.target).setApiFramework((String) obj);
                return;
            case 5:
                ((Icon.Builder) this.target).setWidth((Float) obj);
                return;
            case 6:
                UniversalAdIdParser.onParseError((ArrayList) this.target, (Exception) obj);
                return;
            case 7:
                ((Wrapper.Builder) this.target).setBlockedAdCategories((String) obj);
                return;
            case 8:
                ((SkipButtonVisibilityManager) this.target).onVideoComplete((VideoPlayerView) obj);
                return;
            default:
                VastSurfaceHolder.OnSurfaceDestroyedListener listener = (VastSurfaceHolder.OnSurfaceDestroyedListener) obj;
                Surface surface = ((SurfaceHolder) this.target).getSurface();
                // When the holder has no surface the listener is skipped and the call does
                // nothing.
                if (surface != null) {
                    listener.onSurfaceDestroyed(surface);
                    return;
                }
                return;
        }
    }
}
