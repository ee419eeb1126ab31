/*
 * Pairs a captured target with an action code in one Consumer whose branches schedule a process
 * stop check, set VAST ad, companion and media-file fields, report icon parse errors, notify
 * rewarded starts, forward browser intents and send MRAID current positions. accept casts target
 * and argument according to the chosen branch.
 */
package com.smaato.sdk.core.lifecycle;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;

import com.smaato.sdk.core.browser.BrowserController;
import com.smaato.sdk.core.mvvm.view.DispatchingConsumer;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.IconParser;

import java.util.ArrayList;

public final class RewardedIntentConsumer implements Consumer {
    public final int action;
    public final Object target;

    public RewardedIntentConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ProcessLifecycleOwner.scheduleStopCheck((ProcessLifecycleOwner) this.target, (Handler) obj);
                return;
            case 1:
                ((Ad.Builder) this.target).setAdType((String) obj);
                return;
            case 2:
                ((Companion.Builder) this.target).setExpandedWidth((Float) obj);
                return;
            case 3:
                IconParser.onParseError((ArrayList) this.target, (Exception) obj);
                return;
            case 4:
                ((MediaFile.Builder) this.target).setType((String) obj);
                return;
            case 5:
                ((EventListener) this.target).onAdStarted((RewardedInterstitialAd) obj);
                return;
            case 6:
                Intent intent = (Intent) obj;
                BrowserController.ClientCallback callback = (BrowserController.ClientCallback) this.target;
                // The listener is read from callback.outer when accept runs; the
                // DispatchingConsumer is built with code 2, this callback and the intent.
                Objects.onNotNull(callback.outer.listener, new DispatchingConsumer(2, callback, intent));
                return;
            default:
                // Target here is a Rect rather than a builder or listener; action 7 and all
                // unlisted codes land here.
                MraidInteractor.notifyCurrentPosition((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
        }
    }
}
