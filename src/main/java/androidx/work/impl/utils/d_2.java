/*
 * Runnable that keeps a kind and two objects, and when run passes both objects to the one target
 * the kind picks. Kinds 0 to 9 call a fixed static method or a private lambda named by its class
 * and method. Any other kind, negatives included, goes to the constraint-tracking lambda. Each
 * branch returns at once, so exactly one target runs per call, and the objects are cast only at
 * that point.
 */
package androidx.work.impl.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.impl.e8_2;
import com.applovin.impl.l2;
import com.applovin.impl.mediation.g;
import com.applovin.impl.v3_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.google.android.gms.ads.AdValue;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mq;

import com.google.common.util.concurrent.ListenableFuture;

import libraryaccess.PrivateLambda;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;

import java.util.concurrent.CountDownLatch;

public final class d_2 implements Runnable {
    /**
     * Branch selector; it also fixes the types that b and c must have for the cast in that branch
     * to succeed.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // WorkManager's private run lambda.
                PrivateLambda.run(WorkForegroundRunnable.class.getName(), "lambda$run$0", (WorkForegroundRunnable) this.b, (SettableFuture) this.c);
                return;
            case 1:
                e8_2.e((WebView) this.b, (String) this.c);
                return;
            case 2:
                l2.k((AppLovinPostbackListener) this.b, (String) this.c);
                return;
            case 3:
                g.t((g) this.b, (Activity) this.c);
                return;
            case 4:
                v3_2.f((v3_2) this.b, (String) this.c);
                return;
            case 5:
                // facebook-core's IAP logging step from 17.0.2 on, by its name (17.0.0 lacks it and its BillingClientVersion).
                PrivateLambda.run(InAppPurchaseAutoLogger.class.getName(), "startIapLogging$lambda$0", null, this.b, (Context) this.c);
                return;
            case 6:
                IronSourceThreadManager.b((Runnable) this.b, (CountDownLatch) this.c);
                return;
            case 7:
                mq.c((mq) this.b, (IronSourceError) this.c);
                return;
            case 8:
                // The fully qualified name is required because the simple name d_2 inside this
                // package means this class itself.
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.c_2) this.b, (AdValue) this.c);
                return;
            case 9:
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) this.b, (Exception) this.c);
                return;
            // Every kind without its own case falls through to here, so a new kind added without a
            // case would run this lambda.
            default:
                // WorkManager's private constraint-tracking lambda.
                PrivateLambda.run(ConstraintTrackingWorker.class.getName(), "setupAndRunConstraintTrackingWork$lambda$2", null, (ConstraintTrackingWorker) this.b, (ListenableFuture) this.c);
                return;
        }
    }
}
