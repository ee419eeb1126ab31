/*
 * Holds three values whose meaning depends on the constructor: a Moloco adapter, a time and a
 * completion listener, or an event time, a payload and a time. onMolocoInitializationStatus
 * forwards the first set with the status to MolocoMediationAdapter.b; invoke forwards the second
 * set to onRenderedFirstFrame.
 */
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;

// Shared callback: serves either a Moloco init status or an analytics event, depending on the constructor used.
public final class MolocoInitCallback implements MolocoInitializationListener, ListenerSet.Event {
    /**
     * Either the MolocoMediationAdapter or the AnalyticsListener.EventTime; the callback that does
     * not match the constructor used casts it to the wrong type.
     */
    public final Object owner;
    public final long tReceived;
    /**
     * Either the completion listener or the rendered-frame payload, cast the same way as owner.
     */
    public final Object payload;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Argument order differs from field order: payload is passed as the rendered output and
        // tReceived as the render time.
        analyticsListener.onRenderedFirstFrame((AnalyticsListener.EventTime) this.owner, this.payload, this.tReceived);
    }

    @Override // com.moloco.sdk.publisher.MolocoInitializationListener
    public void onMolocoInitializationStatus(MolocoInitStatus init) {
        MolocoMediationAdapter.b((MolocoMediationAdapter) this.owner, this.tReceived, (MaxAdapter.OnCompletionListener) this.payload, init);
    }

    public MolocoInitCallback(MolocoMediationAdapter molocoMediationAdapter, long tReceived, MaxAdapter.OnCompletionListener onCompletionListener) {
        this.owner = molocoMediationAdapter;
        this.tReceived = tReceived;
        this.payload = onCompletionListener;
    }

    public MolocoInitCallback(AnalyticsListener.EventTime eventTime, Object payload, long tReceived) {
        this.owner = eventTime;
        this.payload = payload;
        this.tReceived = tReceived;
    }
}
