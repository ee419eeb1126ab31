/*
 * Dispatches one deferred action, picked by an integer code fixed at construction, to a target
 * held as Object, so a single Runnable class serves many callers. Most branches cast the target
 * and hand it to one method. Code 4 sets the window status bar colour. Code 12 clears an element
 * view's visible flag, then passes its view and a callback built from the animation helper to
 * Objects.onNotNull. The default branch syncs a stored retention setting and then fetches proxied
 * notification data.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Window;

import androidx.privacysandbox.ads.adservices.adid.g;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.impl.b4_2;
import com.applovin.impl.sdk.d_2;
import com.applovin.impl.v3_2;
import com.lorrafen.unity.UnityUtils;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.I6;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.interstitial.a_2;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$b;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import elementview.ElementViewController;

import io.bidmachine.media3.ui.LegacyPlayerControlView;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import java.util.Objects;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import notifications.MessagingPreferences;
import notifications.MessagingRpc;
import notifications.ProxyNotifications;

/**
 * Runs one of several deferred tasks on {@link #b}, selected by {@link #a}.
 */
public final class i implements Runnable {
    /**
     * Codes 0 to 14 have their own case; any other value, including negatives, falls through to
     * the default branch.
     */
    public final int a;
    /**
     * Its runtime type must match the branch chosen by a, or the cast in run() throws
     * ClassCastException.
     */
    public final Object b;

    public i(Object target, int opcode) {
        a = opcode;
        b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DTBAdMRAIDBannerController.m((DTBAdMRAIDBannerController) b);
                return;
            case 1:
                b4_2.k((b4_2) b);
                return;
            case 2:
                d_2.c((d_2) b);
                return;
            case 3:
                v3_2.d((v3_2) b);
                return;
            case 4:
                {
                    // Reads the window from the static UnityUtils.activity field, which must
                    // already hold an activity when this runs.
                    Window window = UnityUtils.activity.getWindow();
                    int[] rgb = (int[]) b;
                    // The target must be an int array of at least three entries for red, green and
                    // blue; Color.rgb adds full alpha, so {0, 128, 255} becomes 0xFF0080FF.
                    window.setStatusBarColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                    return;
                }
            case 5:
                ((SmaatoSdkViewModel) b).onExecuteCtaLinkSuccess();
                return;
            case 6:
                ((VastVideoPlayer) b).onCloseClicked();
                return;
            case 7:
                ((VastVideoPlayerPresenter$b) b).this$0.onClickFailure();
                return;
            case 8:
                ((LegacyPlayerControlView) b).hide();
                return;
            case 9:
                FullScreenAd.m((FullScreenAd) b);
                return;
            case 10:
                ((ConstraintTrackingWorker) b).startWork();
                return;
            case 11:
                I6.a((I6) b);
                return;
            case 12:
                {
                    ElementViewController controller = (ElementViewController) b;
                    controller.visible = false;
                    VastElementView view = controller.getView();
                    AnimationHelper animationHelper = controller.animationHelper;
                    // Fails with NullPointerException right here when the controller has no
                    // animation helper.
                    Objects.requireNonNull(animationHelper);
                    com.smaato.sdk.core.util.Objects.onNotNull(view, new a_2(animationHelper, 6));
                    return;
                }
            case 13:
                MRAIDView.e((MRAIDView) b);
                return;
            case 14:
                AppBackgroundAwareHandler.c((AppBackgroundAwareHandler) b);
                return;
            default:
                {
                    FirebaseMessaging messaging = (FirebaseMessaging) b;
                    Context context = messaging.c;
                    ProxyNotifications.initialize(context);
                    // Read once and used both for the comparison with the stored preference and as
                    // the value sent.
                    boolean retainMessages = messaging.e();
                    boolean atLeastQ = PlatformVersion.isAtLeastQ();
                    MessagingRpc messagingRpc = messaging.d;
                    // On Q or higher, keep the stored proxy_retention value in sync with the current setting.
                    if (atLeastQ) {
                        SharedPreferences prefs = MessagingPreferences.get(context);
                        // Only update when the preference is missing or differs from the current setting.
                        if (!prefs.contains("proxy_retention")
                                || prefs.getBoolean("proxy_retention", false) != retainMessages) {
                            // Sends the setting only when the stored copy is missing or differs: a
                            // stored false with a current true triggers the call, while a stored
                            // true with a current true skips it.
                            messagingRpc.client.setRetainProxiedNotifications(retainMessages)
                                    .addOnSuccessListener(new g(),
                                    new com.google.android.exoplayer2.analytics.d_2(context, retainMessages));
                        }
                    }
                    // When proxied notifications are retained, request the proxied notification data.
                    if (messaging.e()) {
                        // This fetch is not chained to the retention update above, so it does not
                        // wait for that update to succeed.
                        Task proxiedNotificationData = messagingRpc.client.getProxiedNotificationData();
                        com.applovin.impl.sdk.y_2 listener = new com.applovin.impl.sdk.y_2(messaging, 15);
                        proxiedNotificationData.addOnSuccessListener(messaging.g, listener);
                    }
                    return;
                }
        }
    }
}
