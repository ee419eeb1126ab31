/*
 * Holds a target object and an integer kind so that one Runnable class can carry many unrelated
 * deferred actions, for example when posted to a handler or executor. run switches on the kind,
 * casts the target to the type that kind expects and makes a single call on it. Kinds 0 to 9 each
 * select their own call. Any other kind, including a negative one, falls to the MRAID visibility
 * check.
 */
package androidx.compose.material.ripple;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import libraryaccess.PrivateLambda;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.applovin.impl.t1_2;
import com.lorrafen.DeviceHelper;
import com.inmobi.media.N;
import com.ironsource.adapters.verve.banner.VerveBannerAdapter;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.internal.load.BaseAdLoader;

import net.pubnative.lite.sdk.location.HyBidLocationManager;

/* Runs one of several deferred actions on the target object, chosen by the kind index. */
public final class a_2 implements Runnable {

    @Override
    public void run() {
        // A target of the wrong type for its kind throws ClassCastException only when run is
        // called, not at construction. A null target passes the casts, so for kind 9 and above the
        // instance call throws NullPointerException.
        switch (a) {
            case 0:
                // RippleHostView's delayed reset to the resting state, private in material-ripple 1.7.6.
                PrivateLambda.run(RippleHostView.class.getName(), "setRippleState$lambda$2", null, (RippleHostView) b);
                return;
            case 1:
                // core-ktx ViewKt's postOnAnimationDelayed step: it runs the action.
                ((Function0) b).invoke();
                return;
            case 2:
                DTBAdMRAIDInterstitialController.l((DTBAdMRAIDInterstitialController) b);
                return;
            case 3:
                t1_2.A((t1_2) b);
                return;
            case 4:
                BannerAd$adPlayCallback$1.c((BannerAd)b);
                return;
            case 5:
                BaseAdLoader.a((BaseAdLoader) b);
                return;
            case 6:
                VerveBannerAdapter.a((VerveBannerAdapter) b);
                return;
            case 7:
                DeviceHelper.c((Activity) b);
                return;
            case 8:
                N.a((N)b);
                return;
            case 9:
                HyBidLocationManager hyBidLocationManager = (HyBidLocationManager)b;
                hyBidLocationManager.stopLocationUpdates();
                // break and return end run the same way here, since nothing follows the switch.
                break;
            default:
                MraidInteractor mraidInteractor = (MraidInteractor)b;
                mraidInteractor.handleVisibilityParamsCheck();
        }
    }

    /**
     * Selects the branch in run and is fixed at construction.
     */
    public final int a;
    public final Object b;

    /**
     * The target comes first and the kind second, the reverse of the field order, so new
     * a_2(hostView, 0) schedules the ripple reset.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
