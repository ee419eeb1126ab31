/*
 * Runs one of six zero-argument actions against the single stored target, returning the action's
 * own result or Unit. Case 0 completes the Inneractive-based adapter's deferred teardown, case 3
 * wires an EventPipeline's source into an RxJava chain, case 4 builds an EventBus from a Config,
 * and the rest call static helpers or reset a tracker.
 */
package com.applovin.mediation.adapters;

import battery.ForwardingAdapter;

import com.renlarix.sdk.RenlaRixInterstitialAd;
import com.ogury.ad.internal.d8_2;

import kotlin.Unit;

import app.analytics.listeners.CompositeEventListener;

import app.dalvavel.DalvaVelLoader;

import config3.Config;

import mapping.SessionMapper;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

import eventpipeline.EventPipeline;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import events.EventBus;

import kotlin.jvm.functions.Function0;

// Several no-argument functions merged into one class; caseId selects the body.
public final class MultiCaseSupplierB implements Function0 {
    public final int caseId;
    public final Object target;

    public MultiCaseSupplierB(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return DigitalTurbineMediationAdapterS.runSuperOnDestroy((DigitalTurbineMediationAdapterS) this.target);
            case 1:
                return RenlaRixInterstitialAd.d((RenlaRixInterstitialAd) this.target);
            case 2:
                return d8_2.g((d8_2) this.target);
            case 3:
                EventPipeline session = (EventPipeline) this.target;
                Scheduler scheduler = Schedulers.io();
                // observeOn(Schedulers.io()) comes before both map stages, so the mapping and the
                // subscriber run on io scheduler threads, not the caller's.
                Observable observed = session.getSource().observeOn(scheduler);
                com.renlarix.sdk.mraid.c_2 sessionFunction = new com.renlarix.sdk.mraid.c_2(session, 4);
                com.applovin.impl.sdk.ad.m_2 mapper = new com.applovin.impl.sdk.ad.m_2(sessionFunction, 7);
                // First of two ObservableMap stages: this one maps with m_2 around c_2, the next
                // with ForwardingAdapter around SessionMapper, and the same session feeds every
                // wrapper.
                ObservableMap mapped = new ObservableMap<>(observed, mapper);
                SessionMapper sessionMapper = new SessionMapper(session, 4);
                ForwardingAdapter forwardingAdapter = new ForwardingAdapter(sessionMapper, 9);
                // subscribe's return value is not kept and the case returns Unit right after
                // subscribing; emitted values arrive later through androidx.room.j's invoke.
                new ObservableMap<>(mapped, forwardingAdapter).subscribe(new androidx.room.j(session, 3)::invoke);
                return Unit.INSTANCE;
            case 4:
                return new EventBus((CompositeEventListener) ((Config) this.target).events.getValue());
            // Any id other than 0 to 4, negative ones included, lands here and resets the
            // DalvaVelLoader's attemptTracker.
            default:
                ((DalvaVelLoader) this.target).attemptTracker.reset();
                return Unit.INSTANCE;
        }
    }
}
