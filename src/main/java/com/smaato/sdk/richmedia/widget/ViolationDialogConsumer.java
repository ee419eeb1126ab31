/*
 * Performs one action on the accept() argument chosen by kind: kind 0 reports a JS_ALERT_DIALOG
 * violation with an empty detail to a web view callback, and the others each register a group of
 * factories into a DiRegistry.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class ViolationDialogConsumer implements Consumer {

    // Selects which of the bundled actions accept() performs.
    public final int kind;

    public ViolationDialogConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                final RichMediaWebView.Callback callback = (RichMediaWebView.Callback) value;
                callback.onAdViolation("JS_ALERT_DIALOG", "");
                break;
            }

            case 1:
                VideoModuleInterface.registerCommonFactories((DiRegistry) value);
                break;
            case 2:
                DiPlayerLayer.registerPlayerModels((DiRegistry) value);
                break;
            // Any kind above 2, or below 0, registers the violation reporter factories, so the
            // argument must be a DiRegistry.
            default:
                DiAdQualityViolationReporterLayer.registerReporterFactories((DiRegistry) value);
        }
    }
}
