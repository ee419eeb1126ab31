/*
 * Applies a fixed call to the accept() argument, chosen by kind: notify an orientation listener,
 * hide a VAST player's progress indicator, or resume a browser controller's web view.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.browser.BrowserController;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class MultiCallbackConsumer implements Consumer {

    // Selects which of the bundled actions accept() performs.
    public final int kind;

    public MultiCallbackConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                final OrientationChangeWatcher.Listener listener = (OrientationChangeWatcher.Listener) value;
                listener.onOrientationChange();
                break;
            }
            case 1: {
                final VastVideoAdPlayerView vastVideoAdPlayerView = (VastVideoAdPlayerView) value;
                vastVideoAdPlayerView.showProgressIndicator(false);
                break;
            }
            // Any kind other than 0 and 1 reaches this branch, so the argument must be a
            // BrowserController whose model holds a web view.
            default: {
                final BrowserController controller = (BrowserController) value;
                Objects.requireNonNull(controller.browserModel.webView).onResume();
            }
        }
    }
}
