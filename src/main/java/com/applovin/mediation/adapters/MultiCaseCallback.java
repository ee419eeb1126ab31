/*
 * Adapts one object to five callback interfaces for VAST parsing, review-flow tasks, two
 * ListenerSet.Event types and rewarded ads, forwarding first, second and the callback argument to
 * a static helper or listener method. accept and invoke branch on caseId; onComplete and
 * onUserEarnedReward ignore it, so the objects given at construction must match the interface the
 * caller uses.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import com.lorrafen.unity.RateUsHelper;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import io.bidmachine.media3.common.Tracks;

import java.util.List;

// Several callbacks merged into one class; caseId selects the body where an interface has more than one.
public final class MultiCaseCallback implements OnUserEarnedRewardListener, OnCompleteListener, ListenerSet.Event, NonNullConsumer, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int caseId;
    public final Object first;
    public final Object second;

    public MultiCaseCallback(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object obj) {
        // Ids 3 and 4 select CompanionParser.f and InLineParser.n; any other id, including those
        // meant for invoke, falls to VerificationParser.f with first cast to Verification.Builder.
        switch (this.caseId) {
            case 3:
                CompanionParser.f((List) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 4:
                InLineParser.n((InLine.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            default:
                VerificationParser.f((Verification.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // caseId is not read here: first must be the ReviewManager and second the Activity, both
        // passed with the finished task to RateUsHelper.onReviewFlowRequested.
        RateUsHelper.onReviewFlowRequested((ReviewManager) this.first, (Activity) this.second, task);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Only id 2 takes the exoplayer2 path, calling onPlayerErrorChanged with the stored event
        // time and PlaybackException; any other id treats the listener as the io.bidmachine media3
        // type.
        switch (this.caseId) {
            case 2:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.onPlayerErrorChanged((AnalyticsListener.EventTime) this.first, (PlaybackException) this.second);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener mediaAnalyticsListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                // The listener is passed last, after the event time and Tracks, to the static
                // DefaultAnalyticsCollector.Y instead of being called directly.
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.Y((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, (Tracks) this.second, mediaAnalyticsListener);
                return;
        }
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Like onComplete, this ignores caseId; first is the GoogleMediationAdapter and second a
        // String, forwarded with the reward item.
        GoogleMediationAdapter.c((GoogleMediationAdapter) this.first, (String) this.second, rewardItem);
    }
}
