/*
 * Dispatches one deferred action by integer code to a target held as Object. Codes 0 to 9 each
 * cast the target and call one method, and every other code calls onAdSkipped() on a
 * BridgeEventHandler.
 */
package com.amazon.device.ads;

import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.inmobi.media.D5;
import com.inmobi.media.M5;
import com.inmobi.media.a2_2;
import com.inmobi.media.y1_2;
import com.ironsource.iq_2;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;

import io.bidmachine.rendering.internal.adform.video.a_2;

import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;
import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

/**
 * Runs one of several deferred tasks on {@link #b}, selected by {@link #a}.
 */
public final class q_2 implements Runnable {
    public final int a;
    /**
     * Must match the type cast in the selected branch, otherwise run() throws ClassCastException.
     */
    public final Object b;

    public q_2(Object target, int opcode) {
        a = opcode;
        b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DTBAdMRAIDInterstitialController.k((DTBAdMRAIDInterstitialController) b);
                return;
            case 1:
                ((View) b).requestLayout();
                return;
            case 2:
                iq_2.f((iq_2) b);
                return;
            case 3:
                OMWebViewViewabilityTracker.a((OMWebViewViewabilityTracker) b);
                return;
            case 4:
                a_2.x((a_2) b);
                return;
            case 5:
                D5.b((D5) b);
                return;
            case 6:
                M5.a((M5) b);
                return;
            case 7:
                // The target is a WebView handed to a static method.
                a2_2.a((WebView) b);
                return;
            case 8:
                y1_2.e((y1_2) b);
                return;
            case 9:
                // Here the target is the PendingRequest passed to the HTTP client's static method,
                // not the client itself.
                PNHttpClient.a((PendingRequest) b);
                return;
            default:
                ((BridgeEventHandler) b).onAdSkipped();
                return;
        }
    }
}
