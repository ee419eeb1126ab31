/*
 * Wraps one deferred call as a Runnable. A constructor stores up to three untyped arguments plus a
 * kind code, and run() casts them to the types that kind expects and makes a single call. Cases 0
 * to 4 each forward to a different SDK or player helper. Every other kind, including the 5 set by
 * the MRAID constructor, goes to the presenter branch. A wrong argument type shows up only as a
 * ClassCastException when run() executes, not at construction.
 */
package ad.mediation;

import android.content.Context;
import android.view.View;

import com.applovin.impl.sdk.w_2;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter$a;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.ironsource.adapters.verve.banner.VerveBannerAdListener;
import com.ironsource.adapters.verve.banner.VerveBannerAdapter;
import com.mbridge.msdk.MBridgeSDK;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;

import java.io.IOException;
import java.util.Map;

import net.pubnative.lite.sdk.views.HyBidAdView;

import tasks.ExecutorHolder;
import tasks.ResponseCallback;

// kind selects which deferred call run() performs with the three arguments
public final class MediationTask implements Runnable {

    /**
     * Chooses the branch in run(); any value outside 0 to 4 reaches the default branch.
     */
    public final int kind;
    /**
     * Nothing checks these values, so a null is stored as is and passes the casts in run(). It
     * fails only where the chosen call dereferences it; for example, a null arg0 with kind 4
     * throws on holder.executor.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public MediationTask(Object arg0, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Stores the context in arg1 and the view in arg2, the reverse of the parameter order, because
     * the default branch reads them back that way for MraidPresenterImpl.k.
     */
    public MediationTask(MraidPresenterImpl presenter, View arg2, Context context) {
        this.kind = 5;
        this.arg0 = presenter;
        this.arg2 = arg2;
        this.arg1 = context;
    }

    /**
     * Fixes kind 0, so run() initializes the SDK with this map, context and callback.
     */
    public MediationTask(MintegralMediationAdapter adapter, Map arg0, Context context, InitializationCompleteCallback arg2) {
        this.kind = 0;
        this.arg0 = arg0;
        this.arg1 = context;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MBridgeSDK sdkInstance = MintegralMediationAdapter.a;
                InitializationCompleteCallback initializationCompleteCallback = (InitializationCompleteCallback) arg2;
                // init receives a new MintegralMediationAdapter$a built around the callback, not
                // the callback itself.
                MintegralMediationAdapter$a initListener = new MintegralMediationAdapter$a(
                        initializationCompleteCallback);
                sdkInstance.init(  (Map) arg0, (Context) arg1, initListener);
                return;
            }
            case 1:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) arg0,
                        (MediaSourceEventListener) arg1, (MediaLoadData) arg2);
                return;
            case 2: {
                VerveBannerAdapter.b((HyBidAdView) arg0, (String) arg1, (VerveBannerAdListener) arg2);
                return;
            }

            case 3:  {
                AdsMediaSource.b_2.b((AdsMediaSource.b_2) arg0, (MediaSource.MediaPeriodId) arg1, (IOException) arg2);
                return;
            }
            case 4: {
                ExecutorHolder holder = (ExecutorHolder) arg0;
                // The cast still checks that arg2 is a ResponseCallback, even though the value is
                // then held as a plain Object.
                Object callback = (ResponseCallback) arg2;
                Runnable runnable = (Runnable) arg1;
                // The work is not done here but handed to the holder's executor, so when and on
                // which thread it runs depends on that executor.
                holder.executor.execute(new w_2(10, runnable, callback));
                return;
            }
            // Also taken for kind 5 and for any unknown code, so a mistyped kind lands here and
            // fails the MraidPresenterImpl cast.
            default:  {
                final MraidPresenterImpl presenter = (MraidPresenterImpl) arg0;
                MraidPresenterImpl.k(presenter, (View) arg2, (Context) arg1);
                return;
            }
        }
    }
}
