/*
 * Routes one argument to a captured target chosen by an action code: a view lifecycle stop notice,
 * a companion parse error, an InLine ad title or a MediaFile bitrate. Target and action are fixed
 * at construction, and accept casts both per branch.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.CompanionParser;

import java.util.List;

public final class CompanionParserConsumer implements Consumer {
    public final int action;
    public final Object target;

    public CompanionParserConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ViewLifecycle.notifyObserverStopped((ViewLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                CompanionParser.onParseError((List) this.target, (Exception) obj);
                return;
            case 2:
                ((InLine.Builder) this.target).setAdTitle((String) obj);
                return;
            default:
                ((MediaFile.Builder) this.target).setBitrate((Integer) obj);
                return;
        }
    }
}
