/*
 * Reports a JS_PROMPT_DIALOG ad violation, with an empty detail string, to the RichMediaWebView
 * callback passed to accept().
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class JsPromptViolationConsumer implements Consumer {

    public JsPromptViolationConsumer() {
    }

    @Override
    public final void accept(Object value) {
        RichMediaWebView.Callback callback = (RichMediaWebView.Callback) value;
        callback.onAdViolation("JS_PROMPT_DIALOG", "");
    }
}
