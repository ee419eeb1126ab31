/*
 * Dispatches one of ten actions on a single stored object, choosing by kind and casting the target
 * to the type each branch needs when run executes. Kind 0 writes the profile on the calling thread
 * itself, unlike the threaded write in ContextRunnable. Kinds 0 to 8 are listed, and every other
 * value falls to the default branch.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.view.View;

import com.applovin.impl.a_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.j;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.media.M5;
import com.inmobi.media.y1_2;
import com.ironsource.adapters.inmobi.interstitial.InMobiInterstitialAdapter;
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter;
import com.ironsource.t6_2$a;
import com.vungle.ads.VungleBannerView;

import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;

public final class SingleArgRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes the target first and the kind second, the reverse of DualArgRunnable's
     * order.
     */
    public SingleArgRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // No thread of its own is started, so the profile write's file work runs on whichever
            // thread executes this runnable.
            case 0: {
                ProfileInstaller.writeProfile((Context)this.target);
                break;
            }
            case 1: {
                MaxFullscreenAdImpl.i(((MaxFullscreenAdImpl)this.target));
                break;
            }
            case 2: {
                j.p(((j)this.target));
                break;
            }
            // Kind 3 calls an instance method on the target instead of a static helper.
            case 3: {
                ((a_2)this.target).b();
                break;
            }
            // Any View is accepted here, since the cast is to View and not to a subclass.
            case 4: {
                t6_2$a.f(((View)this.target));
                break;
            }
            case 5: {
                VungleBannerAdapter.b(((VungleBannerView)this.target));
                break;
            }
            case 6: {
                DefaultDrmSessionManager.d_2.b(((DefaultDrmSessionManager.d_2)this.target));
                break;
            }
            case 7: {
                M5.c(((M5)this.target));
                break;
            }
            case 8: {
                y1_2.g(((y1_2)this.target));
                break;
            }
            // Kind 9 and any unlisted kind end up here.
            default: {
                InMobiInterstitialAdapter.a(((InMobiInterstitial)this.target));
            }
        }
    }
}
