/*
 * Runs one of twelve single-object actions picked by kind. Kind 0 reaches a private Room method by
 * reflection on every run and turns any reflective failure into an unchecked RuntimeException. The
 * other kinds call static helpers on the target, except kind 10, which takes a String. Kind 11 and
 * every unlisted value fall to the default's instance call.
 */
package androidx.room;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.inmobi.media.f1_2;
import com.ironsource.cl_2;
import com.ironsource.m1_2;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;

import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper;

public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                // Room's RoomTrackingLiveData.invalidated(), which its table observer runs (a private member).
                try {
                    // The method is looked up again on each run with no caching, and
                    // getDeclaredMethod searches only RoomTrackingLiveData itself, not its
                    // superclasses.
                    java.lang.reflect.Method invalidated = RoomTrackingLiveData.class.getDeclaredMethod("invalidated");
                    // invalidated is not public, so without this step invoke would throw
                    // IllegalAccessException.
                    invalidated.setAccessible(true);
                    // A target of the wrong type fails with a ClassCastException, which the catch
                    // below does not handle.
                    invalidated.invoke(((RoomTrackingLiveData)this.target));
                } catch (ReflectiveOperationException e) {
                    // An exception thrown inside invalidated arrives as an
                    // InvocationTargetException, itself a ReflectiveOperationException, so it too
                    // is wrapped, with the real cause one level deeper.
                    throw new RuntimeException(e);
                }
                return;
            }
            case 1: {
                DTBAdMRAIDBannerController.r(((DTBAdMRAIDBannerController)this.target));
                return;
            }
            case 2: {
                cl_2.p(((cl_2)this.target));
                return;
            }
            case 3: {
                m1_2.f(((m1_2)this.target));
                return;
            }
            case 4: {
                ViewVisibilityObserver.b(((ViewVisibilityObserver)this.target));
                return;
            }
            case 5: {
                InterstitialAdBaseDelegate.g(((InterstitialAdBaseDelegate)this.target));
                return;
            }
            case 6: {
                BiddingBaseManager.c(((BiddingBaseManager)this.target));
                return;
            }
            case 7: {
                BaseFullscreenAd$play$2.d(((BaseFullscreenAd)this.target));
                return;
            }
            case 8: {
                VideoPlayerView.g(((VideoPlayerView)this.target));
                return;
            }
            case 9: {
                HlsSampleStreamWrapper.b(((HlsSampleStreamWrapper)this.target));
                return;
            }
            case 10: {
                f1_2.b(((String)this.target));
                return;
            }
            // Kind 11 and every kind above it or below 0 reach this instance call.
            default: {
                ((po.e)this.target).a();
            }
        }
    }
}
