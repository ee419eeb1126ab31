/*
 * Maps an action code and a captured target to one of nine actions: activity stop notices,
 * interstitial load notices, list appends, VAST builder setters, wrapper parse errors, a repeating
 * task step, MRAID command handling and close requests. Construction fixes both fields; accept
 * selects the branch and casts target and argument to suit it.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;
import java.util.List;

public final class MraidCallbackConsumer implements Consumer {
    /**
     * Codes 0 to 7 are matched; any other value reaches the close-request default branch.
     */
    public final int action;
    public final Object target;

    public MraidCallbackConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ActivityLifecycle.notifyObserverStopped((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                EventListenerNotifications.notifyAdLoaded((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 2:
                ((List) this.target).add((String) obj);
                return;
            case 3:
                ((IconClicks.Builder) this.target).setIconClickThrough((String) obj);
                return;
            case 4:
                ((Tracking.Builder) this.target).setUrl((String) obj);
                return;
            case 5:
                WrapperParser.onParseError((ArrayList) this.target, (Exception) obj);
                return;
            case 6: {
                Runnable runnable = (Runnable) obj;
                RepeatableActionScheduler.RepeatingTask task = (RepeatableActionScheduler.RepeatingTask) this.target;
                // run the action, then schedule the next repetition
                runnable.run();
                // If the runnable throws, this call is not reached, so no further repetition is
                // scheduled.
                task.outer.schedule();
                return;
            }
            case 7:
                MraidJsMethods.handleCommandWithParams((String) this.target, (BiConsumer) obj);
                return;
            default:
                // Target is the presenter and the argument a Whatever value, passed on to
                // onCloseRequested.
                MraidPresenterImpl.onCloseRequested((MraidPresenterImpl) this.target, (Whatever) obj);
                return;
        }
    }
}
