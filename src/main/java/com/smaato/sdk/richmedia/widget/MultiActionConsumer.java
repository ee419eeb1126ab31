/*
 * Runs one of five actions on the bound target with the accept() argument, chosen by kind: dismiss
 * a dialog and clear the CloseHandler's reference, register video or core module factories into a
 * DiRegistry, record an Advertiser parse error in a list, or set a creative's sequence.
 */
package com.smaato.sdk.richmedia.widget;

import android.app.Dialog;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.ArrayList;

public final class MultiActionConsumer implements Consumer {

    // Selects which of the bundled actions accept() performs.
    public final int kind;
    public final Object target;

    public MultiActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                final Dialog dialog = (Dialog) value;
                CloseHandler closeHandler = (CloseHandler) target;
                dialog.dismiss();
                // Clearing the field after dismissal means the handler no longer keeps a reference
                // to the dismissed dialog.
                closeHandler.dialog = null;
                break;
            }
            case 1:
                VideoModuleInterface.registerModuleFactories((VideoModuleInterface) target, (DiRegistry) value);
                break;
            case 2: {
                final Exception exception = (Exception) value;
                // The caught exception becomes the cause of a new one carrying a fixed message, so
                // the ParseError added to the list keeps the underlying failure.
                final ParseError error = ParseError.buildFrom("Advertiser", new Exception("Unable to parse Advertiser name value", exception));
                ((ArrayList) target).add(error);
                break;
            }
            case 3: {
                final Integer sequence = (Integer) value;
                ((Creative.Builder) target).setSequence(sequence);
                break;
            }
            default: {
                CoreModuleInterface.registerModuleFactories((CoreModuleInterface) target, (DiRegistry) value);

            }
        }
    }
}
