/*
 * Packs a target object and an int selector into a Runnable, so one class can stand for many
 * different deferred calls. run() switches on the selector, casts the stored object to the type
 * that branch expects and makes one call with it. The selector and the object's type must match. A
 * mismatch shows up only when run() executes, as a ClassCastException.
 */
package androidx.activity;

import com.facebook.GraphRequest;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.inmobi.media.E0;
import com.ironsource.cl_2;
import com.ironsource.ru_2;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.internal.omsdk.OMInjector;

import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher;

import libraryaccess.PrivateLambda;

import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

// Runs one of several callbacks on the stored object, chosen by the kind passed in.
public final class b_2 implements Runnable {
    /**
     * Read only by run(). Values 0 to 10 pick a named branch; any other value, negative ones
     * included, falls to the default branch.
     */
    public final int a;
    /**
     * Argument for the chosen branch. Its runtime type must be what that branch casts to.
     */
    public final Object b;

    /**
     * The target comes first and the selector second, so new b_2(view, 11) would run the default
     * branch on view.
     */
    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch returns right after its single call, so each run() makes exactly one call.
        switch (this.a) {
            case 0:
                // ComponentActivity's back-pressed fallback (super.onBackPressed), private in activity 1.9.3.
                PrivateLambda.run("androidx.activity.ComponentActivity$onBackPressedDispatcher$2", "invoke$lambda$0", null, (ComponentActivity) this.b);
                return;
            case 1:
                // Facebook's conversions-API send of a graph request, private in facebook-core 17.0.0.
                PrivateLambda.run(AppEventsConversionsAPITransformerWebRequests.class.getName(), "transformGraphRequestAndSendToCAPIGEndPoint$lambda-0", null, (GraphRequest) this.b);
                return;
            case 2:
                cl_2.j((cl_2) this.b);
                return;
            case 3:
                com.ironsource.lifecycle.b_2.e((com.ironsource.lifecycle.b_2) this.b);
                return;
            case 4:
                ru_2.i((ru_2) this.b);
                return;
            case 5:
                ProcessLifecycleOwner.c((ProcessLifecycleOwner) this.b);
                return;
            case 6:
                UnityAdsImplementation.c((IUnityAdsInitializationListener) this.b);
                return;
            case 7:
                OMInjector.a((OMInjector) this.b);
                return;
            case 8:
                VideoPlayerView.e((VideoPlayerView) this.b);
                return;
            case 9:
                RequirementsWatcher.c_2.b((RequirementsWatcher.c_2) this.b);
                return;
            case 10:
                E0.d((E0) this.b);
                return;
            // Any selector outside 0 to 10 lands here, so the target must then be a
            // PNAPIContentInfoView or the cast throws.
            default:
                ((PNAPIContentInfoView) this.b).closeLayout();
                return;
        }
    }
}
