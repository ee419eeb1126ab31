/*
 * Holds a kind, a target and an argument, so one Runnable class can carry any of twelve deferred
 * two-object calls. run() casts both objects as its branch needs. Kinds 0 to 10 each have a
 * branch. Any other kind treats the target as thread settings and the argument as the task to run.
 */
package androidx.browser.trusted;

import android.net.Uri;
import android.os.StrictMode;
import android.widget.ImageView;

import com.applovin.impl.l2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.v2_2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.lorrafen.unity.JavaMessageHandler;
import com.lorrafen.wrappers.MessageHandlerHolder;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.SessionEventsState;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.inmobi.media.p1_2;
import com.inmobi.media.rc_2;
import com.ogury.ad.internal.e5_2;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.VungleInitializer;

import threads.ThreadSettings;

// Runs one of several callbacks with two stored objects, chosen by the kind passed in.
public final class i implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Kind comes first, then the target, then the argument. Some branches use the two objects in
     * swapped roles; kind 3, for example, passes the argument before the target.
     */
    public i(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // The pool's callback when a connection goes: it forgets the connection to the uri.
                try {
                    // The pool's connection map is private, so it is reached by reflection. A
                    // wrong field name is rethrown as IllegalStateException. Removing a uri that
                    // is absent leaves the map unchanged.
                    java.lang.reflect.Field connections = TrustedWebActivityServiceConnectionPool.class.getDeclaredField("mConnections");
                    connections.setAccessible(true);
                    ((java.util.Map) connections.get(this.b)).remove((Uri) this.c);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            case 1:
                l2.o((AppLovinBidTokenCollectionListener) this.b, (String) this.c);
                return;
            case 2:
                MaxAdViewImpl.c((MaxAdViewImpl) this.b, (v2_2) this.c);
                return;
            case 3:
                ImageViewUtils.e((Uri) this.c, (ImageView) this.b);
                return;
            case 4:
                // Reading the handler once into a local means the check and the call see the same
                // value. When no handler is set, the message is dropped.
                JavaMessageHandler javaMessageHandler = MessageHandlerHolder.handler;
                if (javaMessageHandler != null) {
                    javaMessageHandler.onMessage((String) this.b, (String) this.c);
                    return;
                }
                return;
            case 5:
                AppEventStore.persistEvents((AccessTokenAppIdPair) this.b, (SessionEventsState) this.c);
                return;
            case 6:
                ((VideoRendererEventListener.EventDispatcher) this.b).disabled((DecoderCounters) this.c);
                return;
            case 7:
                VungleInitializer.c((VungleInitializer) this.b, (VungleError) this.c);
                return;
            case 8:
                io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.c((io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) this.b, (String) this.c);
                return;
            case 9:
                rc_2.a((rc_2) this.b, (p1_2) this.c);
                return;
            case 10:
                // Here the string sits in the target slot and the object in the argument slot.
                e5_2.a((String) this.b, (e5_2) this.c);
                return;
            default:
                // Applies the configured priority and strict mode policy to the current thread before running the task.
                ThreadSettings settings = (ThreadSettings) this.b;
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy policy = settings.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable) this.c).run();
                return;
        }
    }
}
