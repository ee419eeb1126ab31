/*
 * Dispatches one deferred two-argument call, picked by an integer code, passing the stored target
 * and argument to the method for that code after casting each to the type that method expects.
 */
package com.amazon.device.ads;

import callbacks.ResultCallback;

import com.applovin.impl.p1_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.w7_2;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Y9;
import com.inmobi.media.rc_2;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;

import io.bidmachine.BidMachineAd$d;
import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.utils.BMError;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Runs one of several deferred tasks on {@link #b} with the argument {@link #c}, selected by {@link #a}.
 */
public final class l_2 implements Runnable {
    public final int a;
    public final Object b;
    /**
     * Second value for the call; its runtime type must match the branch, for example a String for
     * code 0 or a Set for code 4, or the cast throws ClassCastException.
     */
    public final Object c;

    /**
     * Unlike the single-target runnables in this package, the opcode comes first here.
     */
    public l_2(int opcode, Object target, Object argument) {
        a = opcode;
        b = target;
        c = argument;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DTBAdMRAIDController.b((DTBAdMRAIDController) b, (String) c);
                return;
            case 1:
                AppLovinAdServiceImpl.e((AppLovinAdServiceImpl) b, (p1_2) c);
                return;
            case 2:
                w7_2.a((w7_2) b, (WeakReference) c);
                return;
            case 3:
                ((VideoRendererEventListener.EventDispatcher) b).videoCodecError((Exception) c);
                return;
            case 4:
                VastBeaconTracker.a((VastBeaconTracker) b, (Set) c);
                return;
            case 5:
                BidMachineAd$d.c((BidMachineAd$d) b, (BMError) c);
                return;
            case 6:
                io.bidmachine.media3.exoplayer.source.m_2.d((io.bidmachine.media3.exoplayer.source.m_2) b, (SeekMap) c);
                return;
            case 7:
                // Code 7 reverses the usual roles: the target is the ResultCallback and the
                // argument is the object passed after it.
                Y9.a((ResultCallback) b, (Y9) c);
                return;
            // Any code other than 0 to 7 lands here.
            default:
                rc_2.a((rc_2) b, (InMobiAdRequestStatus) c);
                return;
        }
    }
}
