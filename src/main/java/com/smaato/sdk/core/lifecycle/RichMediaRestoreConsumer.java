/*
 * Routes one argument with a captured target along a branch picked by an action code: lifecycle
 * destroy notices, VAST ad, companion and media-file setters, collecting parsed values and
 * restoring screen orientation for a rich-media view. Target and action are fixed at construction.
 */
package com.smaato.sdk.core.lifecycle;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.List;

public final class RichMediaRestoreConsumer implements Consumer {
    public final int action;
    public final Object target;

    public RichMediaRestoreConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                LifecycleAdapter.notifyObserverDestroyed((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                ((Ad.Builder) this.target).setSequence((Integer) obj);
                return;
            case 2:
                ((Companion.Builder) this.target).setAssetWidth((Float) obj);
                return;
            case 3:
                ((MediaFile.Builder) this.target).setUrl((String) obj);
                return;
            case 4:
                List list = (List) this.target;
                // Argument order is swapped relative to the other branches: the parsed string goes
                // first, the captured list second.
                VastTreeParser.addParsedValue((String) obj, list);
                return;
            default:
                // The argument is cast to RichMediaAdContentView before being held as a View, so
                // any other View type fails; only its context is used.
                View view = (RichMediaAdContentView) obj;
                ((MraidPresenterImpl.ViewListener) this.target).outer.orientationManager.restoreOriginalOrientation(view.getContext());
                return;
        }
    }
}
