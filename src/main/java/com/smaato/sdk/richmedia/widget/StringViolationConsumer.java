/*
 * Delivers the bound message to the accept() argument, chosen by kind: as the detail of an
 * AUTO_REDIRECT violation on a web view callback, through MraidInteractor.notifyCallback to an
 * MRAID callback, or directly to another Consumer.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class StringViolationConsumer implements Consumer {

    // Selects which of the bundled actions accept() performs.
    public final int kind;
    public final String message;

    public StringViolationConsumer(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                final RichMediaWebView.Callback callback = (RichMediaWebView.Callback) value;
                callback.onAdViolation("AUTO_REDIRECT", this.message);
                break;
            case 1:
                final MraidInteractor.Callback callback2 = (MraidInteractor.Callback) value;
                MraidInteractor.notifyCallback(this.message, callback2);
                break;
            // Every kind other than 0 and 1 lands here, so the argument must itself be a Consumer,
            // which receives the message unchanged.
            default:
                final Consumer callback3 = (Consumer) value;
                callback3.accept(this.message);
        }
    }
}
