/*
 * Dispatches one deferred action by integer code to a target held as Object, casting it to the
 * type the chosen branch needs and passing it to one method. Codes 0 to 10 have their own case and
 * all others take the default branch.
 */
package com.amazon.device.ads;

import android.content.Context;

import com.applovin.impl.b4_2;
import com.applovin.impl.x5_2;
import com.inmobi.media.y1_2;
import com.ironsource.an_2;
import com.ironsource.iq_2;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.xl_2;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.unity3d.ironsourceads.banner.BannerAdLoader;

import io.bidmachine.media3.ui.p_2;

/**
 * Runs one of several deferred tasks on {@link #b}, selected by {@link #a}.
 */
public final class o_2 implements Runnable {
    public final int a;
    /**
     * Its runtime type must match the branch picked by a, or the cast in run() throws
     * ClassCastException.
     */
    public final Object b;

    public o_2(Object target, int opcode) {
        a = opcode;
        b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DTBAdMRAIDController.c((DTBAdMRAIDController) b);
                return;
            case 1:
                b4_2.q((b4_2) b);
                return;
            case 2:
                x5_2.l((x5_2) b);
                return;
            case 3:
                an_2.Q((an_2) b);
                return;
            case 4:
                iq_2.j((iq_2) b);
                return;
            case 5:
                BannerViewModel.k((BannerViewModel) b);
                return;
            case 6:
                // For code 6 the target is an Android Context rather than an SDK object.
                OMViewabilityPlugin.e((Context) b);
                return;
            case 7:
                RichMediaAdContentView.h((RichMediaAdContentView) b);
                return;
            case 8:
                TestSuiteActivity.d((TestSuiteActivity) b);
                return;
            case 9:
                p_2.a((p_2) b);
                return;
            case 10:
                y1_2.d((y1_2) b);
                return;
            default:
                // The default target is cast to xl_2 and given to a static BannerAdLoader method.
                BannerAdLoader.b((xl_2) b);
                return;
        }
    }
}
