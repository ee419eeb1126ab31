/*
 * Dispatches one deferred action by integer code to a target held as Object, casting it for the
 * chosen branch. Codes 0 to 12 have their own case, and any other code passes the target to
 * HyBidLocationManager.
 */
package com.amazon.device.ads;

import android.webkit.WebView;

import com.applovin.impl.h3_2;
import com.applovin.impl.t1_2;
import com.facebook.bolts.CancellationTokenSource;
import com.inmobi.media.b_2;
import com.inmobi.media.u2_2;
import com.inmobi.media.y5_2;
import com.ironsource.ir_2;
import com.ironsource.tr;
import com.ironsource.zk_2;
import com.renlarix.sdk.AdmCacheMonitor;
import com.renlarix.sdk.mraid.MraidAdRenderer;

import io.bidmachine.media3.ui.p_2;

import java.util.ArrayList;

import net.pubnative.lite.sdk.location.HyBidLocationManager;

/**
 * Runs one of several deferred tasks on {@link #b}, selected by {@link #a}.
 */
public final class s_2 implements Runnable {
    public final int a;
    /**
     * Must have the runtime type the selected branch casts to, or run() throws ClassCastException.
     */
    public final Object b;

    public s_2(Object target, int opcode) {
        a = opcode;
        b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DTBAdMRAIDInterstitialController.h((DTBAdMRAIDInterstitialController) b);
                return;
            case 1:
                ((WebView) b).destroy();
                return;
            case 2:
                ((h3_2) b).notifyDataSetChanged();
                return;
            case 3:
                t1_2.z((t1_2) b);
                return;
            case 4:
                ((CancellationTokenSource) b).cancel();
                return;
            case 5:
                // The target is cast to ir_2 and passed to a static method on tr.
                tr.d((ir_2) b);
                return;
            case 6:
                zk_2.h((zk_2) b);
                return;
            case 7:
                AdmCacheMonitor.b((AdmCacheMonitor) b);
                return;
            case 8:
                MraidAdRenderer.j((MraidAdRenderer) b);
                return;
            case 9:
                p_2.h((p_2) b);
                return;
            case 10:
                b_2.b((b_2) b);
                return;
            case 11:
                // For code 11 the target is a raw ArrayList handed to a static method.
                u2_2.a((ArrayList) b);
                return;
            case 12:
                y5_2.z((y5_2) b);
                return;
            // Reached by every code outside 0 to 12, including negatives.
            default:
                HyBidLocationManager.a((HyBidLocationManager) b);
                return;
        }
    }
}
