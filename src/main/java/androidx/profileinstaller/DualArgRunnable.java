/*
 * Dispatches one of ten two-object actions selected by the kind given at construction, casting
 * target and argument to the types each branch expects only when run is called. Kinds 0 to 8 have
 * their own cases and every other value falls to the default, so an unknown kind quietly runs the
 * last action instead of failing. A wrong pairing of kind and objects therefore shows up as a
 * ClassCastException on whatever thread executes the runnable, not where it was built.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.applovin.impl.b8_2;
import com.applovin.impl.sdk.j;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.inmobi.media.Xb;
import com.inmobi.media.rc_2;
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter;
import com.ironsource.av_2;
import com.ironsource.cp_2;
import com.unity.androidnotifications.UnityNotificationManager;
import com.vungle.ads.internal.util.ImageLoader;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class DualArgRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DualArgRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 is the profile installer's delayed step, scheduled for the given context.
            case 0: {
                ((ProfileInstallerInitializer)this.target).installAfterDelay((Context)this.argument);
                break;
            }
            case 1: {
                b8_2.a(((b8_2)this.target), ((WebView)this.argument));
                break;
            }
            case 2: {
                // The argument here is an SDK initialization listener, passed on with the target
                // for it to notify.
                j.t(((j)this.target), ((AppLovinSdk.SdkInitializationListener)this.argument));
                break;
            }
            case 3: {
                av_2.e(((av_2)this.target), ((cp_2)this.argument));
                break;
            }
            case 4: {
                ((UnityNotificationManager)this.target).a(((Integer)this.argument));
                break;
            }
            // Unlike most kinds, the target here is a plain String and the argument a one-argument
            // Kotlin function.
            case 5: {
                ImageLoader.b(((String)this.target), ((Function1)this.argument));
                break;
            }
            case 6: {
                VungleBannerAdapter.a(((JSONObject)this.target), ((VungleBannerAdapter)this.argument));
                break;
            }
            case 7: {
                DefaultDrmSessionManager.d_2.c(((DefaultDrmSessionManager.d_2)this.target), ((Format)this.argument));
                break;
            }
            // Kind 8 swaps the roles: the argument is the observer and the target is the newly
            // focused view, reported with no previously focused view.
            case 8: {
                ((MetadataViewObserver)this.argument).onGlobalFocusChanged(null, (View)this.target);
                break;
            }
            // Kind 9 and any value outside 0 to 8 reach this branch.
            default: {
                rc_2.a(((rc_2)this.target), ((Xb)this.argument));
            }
        }
    }
}
