/*
 * Runnable that holds one target object and a kind number, and when run performs the single action
 * the kind selects on that target. Kinds 0 to 17 each either pass the target to a fixed static
 * method or call a method on it directly. Any other kind treats the target as a messaging intent
 * request that ran too long. Unlike the two-argument runnables of the same shape, this constructor
 * takes the target first and the kind second.
 */
package androidx.work;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adjust.sdk.AdjustInstance;
import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.applovin.impl.adview.a_2;
import com.applovin.impl.z3_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorrafen.DeviceHelper;
import com.inmobi.media.D5;
import com.inmobi.media.c7_2;
import com.inmobi.media.y5_2;
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter;
import com.ironsource.zk_2;
import com.renlarix.sdk.RenlaRix;
import com.renlarix.sdk.SdkInitListener;
import com.renlarix.sdk.mraid.MraidAdRenderer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.vungle.ads.InterstitialAd;

import io.bidmachine.InitializationCallback;

import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;

import messaging.MessagingServiceConnection;

public final class b_2 implements Runnable {

    /**
     * Branch selector for run; values outside 0 to 17, negatives included, reach the timeout
     * branch.
     */
    public final int a;

    /**
     * The one object the chosen branch acts on. It is cast only inside run, so its type must match
     * the kind, or running fails with a ClassCastException.
     */
    public final Object b;

    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // CoroutineWorker's cancel step (work-runtime-ktx 2.8.1; its future and job are internal):
                // a cancelled future cancels the worker's job.
                CoroutineWorker worker = (CoroutineWorker) this.b;
                // Only a future that is already cancelled cancels the worker's job, with no cause
                // given. A future that is still pending or already completed leaves the job alone,
                // so running this step early does no harm.
                if (worker.getFuture$work_runtime_ktx_release().isCancelled()) worker.getJob$work_runtime_ktx_release().cancel((java.util.concurrent.CancellationException) null);
                break;
            case 1:
                AdjustInstance.a((Context) this.b);
                break;
            case 2:
                DTBAdMRAIDInterstitialController.f((DTBAdMRAIDInterstitialController) this.b);
                break;
            case 3:
                a_2.p((a_2) this.b);
                break;
            case 4:
                z3_2.b((z3_2) this.b);
                break;
            case 5:
                MaxNativeAdView.c((MaxNativeAdView) this.b);
                break;
            case 6:
                zk_2.l((zk_2) this.b);
                break;
            case 7:
                RenlaRix.a((SdkInitListener) this.b);
                break;
            case 8:
                MraidAdRenderer.f((MraidAdRenderer) this.b);
                break;
            case 9:
                ((InterstitialAdActivity) this.b).finish();
                break;
            case 10:
                VungleInterstitialAdapter.a((InterstitialAd) this.b);
                break;
            case 11:
                DeviceHelper.d((Activity) this.b);
                break;
            case 12:
                VastVideoAdPlayerView.d((VastVideoAdPlayerView) this.b);
                break;
            case 13:
                ((InitializationCallback) this.b).onInitialized();
                break;
            case 14:
                D5.a((D5) this.b);
                break;
            case 15:
                c7_2.a((c7_2) this.b);
                break;
            case 16:
                y5_2.A((y5_2) this.b);
                break;
            case 17:
                VastRewardedActivity.d((VastRewardedActivity) this.b);
                break;
            // Reached by every kind outside 0 to 17. It logs a warning that names the intent's
            // action, then gives the request's result source a null result, so the wait ends with
            // no value.
            default:
                MessagingServiceConnection.IntentRequest request = (MessagingServiceConnection.IntentRequest) this.b;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.resultSource.trySetResult(null);
                break;
        }
    }
}
