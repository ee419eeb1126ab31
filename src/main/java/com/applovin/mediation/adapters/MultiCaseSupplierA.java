package com.applovin.mediation.adapters;

import com.lorrafen.consent2.ui.consent.ConsentActivity;

import config3.Config;

import kotlin.Unit;

import mapping.ListenerFactory;

import app.analytics.listeners.CompositeEventListener;

import app.dalvavel.DalvaVelLoader;
import app.dalvavel.DalvaVelLoaderCacheImpl;

import analytics.AnalyticsSource;

import kotlin.jvm.functions.Function0;

// Several no-argument functions merged into one class; caseId selects the body.
public final class MultiCaseSupplierA implements Function0 {
    public final int caseId;
    public final Object target;

    public MultiCaseSupplierA(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int id = this.caseId;
        Object obj = this.target;
        // target is cast to the type the chosen case expects. Any id other than 0, 1 or 2 falls to
        // default, which casts to DalvaVelLoader.
        switch (id) {
            case 0:
                // Used by ByteDanceMediationAdapterS.onDestroy.
                return ByteDanceMediationAdapterS.runSuperOnDestroy((ByteDanceMediationAdapterS) obj);
            case 1:
                int stable = ConsentActivity.STABLE;
                ((ConsentActivity) obj).refresh();
                return Unit.INSTANCE;
            case 2:
                // Builds a new listener on every call from the analytics value held in the config.
                return new CompositeEventListener(ListenerFactory.create((AnalyticsSource) ((Config) obj).analytics.getValue()));
            default:
                // Wraps the loader's own attemptTracker, so the cache and the loader share that
                // tracker.
                return new DalvaVelLoaderCacheImpl(((DalvaVelLoader) obj).attemptTracker);
        }
    }
}
