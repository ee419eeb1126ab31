package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

import io.bidmachine.media3.common.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

// Runs one of two callbacks with a stored object, an int and a payload, chosen by the kind passed in.
public final class j implements Runnable {
    public final int a;
    public final Object c;
    public final int b;
    public final Object d;

    /**
     * The code is the int handed to the callback, while kind selects it. Kind 0 expects
     * a registry and a SendIntentException; any other expects a listener set and an event.
     */
    public j(int code, Object target, int kind, Object payload) {
        this.a = kind;
        this.c = target;
        this.b = code;
        this.d = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // The intent sender failed: the request ends cancelled, with the exception in its data.
                ((ActivityResultRegistry) this.c).dispatchResult(this.b, Activity.RESULT_CANCELED, new Intent()
                        .setAction(StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                        .putExtra(StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION, (IntentSender.SendIntentException) this.d));
                return;
            default:
                ListenerSet.a((CopyOnWriteArraySet) this.c, this.b, (ListenerSet.Event) this.d);
                return;
        }
    }
}
