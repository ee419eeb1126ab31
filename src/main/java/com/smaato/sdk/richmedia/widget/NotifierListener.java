/*
 * Forwards each value from a ChangeNotifier to a static handler along with the bound target: kind
 * 0 passes an event to the orientation watcher, any other kind passes a Rect to
 * MraidInteractor.onRectChanged.
 */
package com.smaato.sdk.richmedia.widget;

import android.graphics.Rect;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class NotifierListener implements ChangeNotifier.Listener {

    // Selects which of the bundled actions onNextValue() performs.
    public final int kind;
    /**
     * An OrientationChangeWatcher for kind 0 and a MraidInteractor otherwise; onNextValue casts it
     * to match.
     */
    public final Object target;

    public NotifierListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onNextValue(Object value) {
        switch (this.kind) {
            case 0: {
                final Whatever event = (Whatever) value;
                OrientationChangeWatcher.onOrientationEvent((OrientationChangeWatcher) target, event);
                break;
            }
            default:
                final Rect event2 = (Rect) value;
                MraidInteractor.onRectChanged((MraidInteractor) target, event2);

        }
    }
}
