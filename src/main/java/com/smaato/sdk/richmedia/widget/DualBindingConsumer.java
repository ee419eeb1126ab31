/*
 * Binds two objects at construction and combines them with the accept() argument: kind 0 forwards
 * an event to RichMediaAdContentView.onCallbackEvent with the bound view and callback, any other
 * kind records a parse exception into the bound list through VastBeaconParser.addParseError.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;

import java.util.ArrayList;

public final class DualBindingConsumer implements Consumer {

    // Selects which of the bundled actions accept() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The second argument is stored in first and the third in second, so callers pass the target
     * before its companion object.
     */
    public DualBindingConsumer(int kind, Object target, Object first) {
        this.kind = kind;
        this.first = target;
        this.second = first;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                final Whatever whatever = (Whatever) value;
                RichMediaAdContentView.onCallbackEvent((RichMediaAdContentView) first, (RichMediaAdContentView.Callback) second, whatever);
                break;
            }
            default: {
                final ArrayList list = (ArrayList) second;
                final Exception exception = (Exception) value;
                VastBeaconParser.addParseError((VastBeaconParser) first, list, exception);
            }
        }
    }
}
