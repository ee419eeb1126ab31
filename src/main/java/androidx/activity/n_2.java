/*
 * Stores a target and an int kind. run() switches on the kind, casts the target to the type that
 * branch needs and makes one call with it. Kinds 0 to 12 each have their own branch, and any other
 * value falls to the default. A kind must therefore be paired with a target of the matching type,
 * or run() fails with a ClassCastException.
 */
package androidx.activity;

import android.graphics.Color;
import android.net.Network;
import android.view.Window;

import androidx.lifecycle.ComputableLiveData;

import libraryaccess.PrivateLambda;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.impl.b4_2;
import com.lorrafen.unity.UnityUtils;
import com.inmobi.media.Ic;
import com.inmobi.media.S2;
import com.ironsource.wi_2;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler$a;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

import io.bidmachine.media3.ui.PlayerControlView;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import net.pubnative.lite.sdk.mraid.MRAIDView;

// Runs one of several callbacks on the stored object, chosen by the kind passed in.
public final class n_2 implements Runnable {
    public final int a;
    public final Object b;

    /**
     * Target first, kind second.
     */
    public n_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // ComponentDialog's private back-pressed lambda.
                PrivateLambda.run(ComponentDialog.class.getName(), "onBackPressedDispatcher$lambda$1", null, (ComponentDialog) this.b);
                return;
            case 1:
                // lifecycle's private runnable, taken as the first of the two that fit.
                PrivateLambda.run(ComputableLiveData.class.getName(), "refreshRunnable$lambda$0", null, (ComputableLiveData) this.b);
                return;
            case 2:
                DTBAdMRAIDBannerController.j((DTBAdMRAIDBannerController) this.b);
                return;
            case 3:
                b4_2.j((b4_2) this.b);
                return;
            case 4:
                // Kind 4 does not use the target to find a window; it takes the window of
                // UnityUtils.activity, which must be non-null by the time this runs.
                Window window = UnityUtils.activity.getWindow();
                // The target here is an int array of red, green and blue in that order, each
                // expected in 0 to 255; for example {255, 0, 0} gives opaque red.
                int[] rgb = (int[]) this.b;
                window.setNavigationBarColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                return;
            case 5:
                wi_2.f((wi_2) this.b);
                return;
            case 6:
                ((SmaatoSdkViewModel) this.b).onAdExpired();
                return;
            case 7:
                BannerAdImpl$adPlayCallback$1.f((BannerAdImpl) this.b);
                return;
            case 8:
                PlayerControlView.a((PlayerControlView) this.b);
                return;
            case 9:
                FullScreenAd.k((FullScreenAd) this.b);
                return;
            case 10:
                Ic.a((Ic) this.b);
                return;
            case 11:
                // Here the target is a Network rather than an object with a method of its own.
                S2.b((Network) this.b);
                return;
            case 12:
                MRAIDView.d((MRAIDView) this.b);
                return;
            // Kinds outside 0 to 12 reach this branch, which calls through the handler's
            // outer-instance field.
            default:
                ((AppBackgroundAwareHandler$a) this.b).this$0.unpauseAction();
                return;
        }
    }
}
