/*
 * Runnable that stores a kind number and two objects, and when run hands the objects to the one
 * target the kind selects. The constructor only stores the values. The casts happen in run, so a
 * wrong object type shows up as a ClassCastException on the thread that runs the task, not where
 * it is built. Kinds 0 to 8 each call one fixed static method or private lambda, and any other
 * kind treats the objects as a Callable and a task to complete.
 */
package androidx.window.embedding;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.v2_2;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.N4;
import com.inmobi.media.V1;
import com.inmobi.media.h2_2;
import com.inmobi.media.rc_2;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.cp_2;
import com.ironsource.su_2;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import libraryaccess.PrivateLambda;

public final class f implements Runnable {

    /**
     * Branch selector for run; any value outside 0 to 8, negatives included, reaches the Callable
     * branch.
     */
    public final int a;

    /**
     * First argument of the chosen branch; its required type depends on a, and in the default
     * branch it must be the Callable.
     */
    public final Object b;

    /**
     * Second argument; in the default branch it must be the TaskCompletionSource that receives the
     * outcome.
     */
    public final Object c;

    public f(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All fields are final, so running the same instance again repeats the same call with the
        // same objects.
        switch (this.a) {
            case 0:
                // The split listener's hand-on of the splits to its callback, private in window 1.0.0.
                PrivateLambda.run(ExtensionEmbeddingBackend.SplitListenerWrapper.class.getName(), "accept$lambda-1", null, (ExtensionEmbeddingBackend.SplitListenerWrapper) this.b, (ArrayList) this.c);
                break;
            case 1:
                MaxAdViewImpl.d((MaxAdViewImpl) this.b, (v2_2) this.c);
                break;
            case 2:
                // Facebook's queueing of an app event, private in facebook-core 17.0.0.
                PrivateLambda.run(AppEventQueue.class.getName(), "add$lambda-3", null, (AccessTokenAppIdPair) this.b, (AppEvent) this.c);
                break;
            case 3:
                // ExoPlayer's decoder-released report to the listener, private in 2.19.1.
                PrivateLambda.run(VideoRendererEventListener.EventDispatcher.class.getName(), "lambda$decoderReleased$7", (VideoRendererEventListener.EventDispatcher) this.b, (String) this.c);
                break;
            case 4:
                PangleAdapter.h((PAGBannerAd) this.b, (PangleAdapter) this.c);
                break;
            case 5:
                su_2.j((su_2) this.b, (cp_2[]) this.c);
                break;
            case 6:
                FullScreenAd.b((FullScreenAd) this.b, (io.bidmachine.rendering.model.Error) this.c);
                break;
            case 7:
                h2_2.a((V1) this.b, (N4) this.c);
                break;
            case 8:
                rc_2.a((rc_2) this.b, (AdMetaInfo) this.c);
                break;
            // The producer runs on the current thread. A returned value, null included, becomes
            // the task's result, and any Exception it throws becomes the task's failure. Errors
            // are not caught here and leave the task unsettled.
            default:
                Callable producer = (Callable) this.b;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.c;
                try {
                    taskCompletionSource.setResult(producer.call());
                    break;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    break;
                }
        }
    }
}
