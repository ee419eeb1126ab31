/*
 * Reports a JS_ON_BEFORE_UNLOAD_DIALOG violation with an empty detail string when kind is 0, and
 * otherwise registers player views into the DiRegistry passed to accept().
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class BeforeUnloadViolationConsumer implements Consumer {

    // Selects which of the bundled actions accept() performs.
    public final int kind;

    public BeforeUnloadViolationConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                final RichMediaWebView.Callback callback = (RichMediaWebView.Callback) value;
                callback.onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", "");
                break;
            }
            // Every kind other than 0 lands here, so the argument must be a DiRegistry.
            default:
                DiPlayerLayer.registerPlayerViews((DiRegistry) value);
        }
    }
}
