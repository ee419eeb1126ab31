/*
 * Dispatches one deferred action by integer code to a target held as Object. Codes 0 to 17 each
 * cast the target and act on it, with code 5 showing the search view keyboard only when auto-show
 * is enabled. Every other code calls onAdStopped() on a BridgeEventHandler.
 */
package com.amazon.device.ads;

import com.applovin.impl.b8_2;
import com.applovin.impl.t1_2;
import com.applovin.impl.y5_2;
import com.google.android.material.search.SearchView;
import com.inmobi.media.D5;
import com.inmobi.media.M5;
import com.inmobi.media.s1_2;
import com.inmobi.media.y1_2;
import com.ironsource.av_2;
import com.ironsource.iq_2;
import com.renlarix.sdk.AdRendererContainer;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.bidmachine.media3.ui.p_2;

import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;
import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

/**
 * Runs one of several deferred tasks on {@link #b}, selected by {@link #a}.
 */
public final class r_2 implements Runnable {
    public final int a;
    /**
     * Its runtime type has to match the branch picked by a, or the cast throws ClassCastException.
     */
    public final Object b;

    public r_2(Object target, int opcode) {
        a = opcode;
        b = target;
    }

    @Override
    public final void run() {
        // Exactly one branch runs per call, and each returns right after its work, so no case
        // falls through into the next.
        switch (a) {
            case 0:
                DTBAdMRAIDInterstitialController.i((DTBAdMRAIDInterstitialController) b);
                return;
            case 1:
                b8_2.b((b8_2) b);
                return;
            case 2:
                // The class is named with its full package because the simple name j in this
                // package refers to the sibling Runnable class j.
                com.applovin.impl.sdk.j.q((com.applovin.impl.sdk.j) b);
                return;
            case 3:
                t1_2.H((t1_2) b);
                return;
            case 4:
                y5_2.h((y5_2) b);
                return;
            case 5:
                // Material's requestFocusAndShowKeyboardIfNeeded() is package-private: the same through its public API.
                if (((SearchView) b).isAutoShowKeyboard()) ((SearchView) b).requestFocusAndShowKeyboard();
                return;
            case 6:
                av_2.d((av_2) b);
                return;
            case 7:
                iq_2.g((iq_2) b);
                return;
            case 8:
                AdRendererContainer.a((AdRendererContainer) b);
                return;
            case 9:
                VungleThreadPoolExecutor.c((VungleThreadPoolExecutor) b);
                return;
            case 10:
                // The target is the DefaultDrmSession, passed to a static method reached through
                // DefaultDrmSessionManager.f.
                DefaultDrmSessionManager.f.a((DefaultDrmSession) b);
                return;
            case 11:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) b);
                return;
            case 12:
                p_2.j((p_2) b);
                return;
            case 13:
                D5.c((D5) b);
                return;
            case 14:
                M5.b((M5) b);
                return;
            case 15:
                s1_2.a((s1_2) b);
                return;
            case 16:
                y1_2.f((y1_2) b);
                return;
            case 17:
                FileLoader.c((FileLoader) b);
                return;
            // Every code above 17, and any negative code, ends up here.
            default:
                ((BridgeEventHandler) b).onAdStopped();
                return;
        }
    }
}
