/*
 * Supplies one of three results by kind. Kind 0 does nothing and returns Unit, and kind 1 sends a
 * consent message and also returns Unit. Any other kind builds and returns a new Gson instance.
 */
package androidx.room;

import com.lorrafen.consent2.unity.ConsentPlugin;
import com.lorrafen.unity.UnityMessage;
import com.google.gson.Gson;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConsentOrGsonSupplier implements Function0 {
    public final int kind;

    public ConsentOrGsonSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // One of Room's empty refresh callbacks.
                return Unit.INSTANCE;
            }
            case 1: {
                ConsentPlugin plugin = ConsentPlugin.INSTANCE;
                // The message is named EConsent and always carries consent as true, so this branch
                // can only report a grant.
                UnityMessage message = new UnityMessage("EConsent");
                message.put("consent", Boolean.TRUE);
                message.send();
                return Unit.INSTANCE;
            }
            default: {
                // Each invocation makes a fresh Gson, and no instance is shared between calls.
                return new Gson();
            }
        }
    }
}
