/*
 * Turns a Consumer callback into one of seven fixed calls chosen by the selector a. It reads a and
 * b into locals first, then casts b and the accepted value to the types the chosen call needs.
 * Cases 0 to 5 are explicit; any other selector runs CompanionParser.d with b as an ArrayList and
 * the value as an Exception. Each instance is built with one selector and one target, so it always
 * performs the same call.
 */
package com.smaato.sdk.banner.viewmodel;

import android.view.View;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.ArrayList;
import java.util.LinkedList;

public final class f implements Consumer {
    public final int a;
    public final Object b;

    public f(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void accept(Object value) {
        int type = this.a;
        Object target = this.b;
        switch (type) {
            case 0:
                BannerViewModel.g((BannerViewModel) target, (Throwable) value);
                return;
            case 1:
                AndroidXLifecycle.b((AndroidXLifecycle) target, (Lifecycle.Observer) value);
                return;
            case 2:
                InterstitialAdActivity.a((InterstitialAdActivity) target, (ViewDelegateStorage) value);
                return;
            case 3:
                EventListenerNotifications.n((EventListenerNotifications) target, (EventListener) value);
                return;
            case 4:
                // The captured Tracking stays fixed while each accepted LinkedList varies, so one
                // consumer can serve several lists in turn.
                VastEventTrackerCreator.c((Tracking) target, (LinkedList) value);
                return;
            case 5:
                OMTrackingRemoteSource.b((View) target, (ViewabilityTracker) value);
                return;
            default:
                CompanionParser.d((ArrayList) target, (Exception) value);
                return;
        }
    }
}
