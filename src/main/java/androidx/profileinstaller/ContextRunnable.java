/*
 * Runs one of two Context-based tasks chosen by kind: kind 0 writes the app's profile on a newly
 * started background thread, and any other kind hands the context to a notification restart
 * helper.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.unity.androidnotifications.UnityNotificationRestartReceiver;

public final class ContextRunnable implements Runnable {
    public final int kind;
    public final Context target;

    public ContextRunnable(Context context, int kind) {
        this.kind = kind;
        this.target = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The initializer's delayed step: writes the profile on a thread of its own.
                new Thread(() -> ProfileInstaller.writeProfile(this.target)).start();
                break;
            }
            // Every kind other than 0, including negative values, ends up here.
            default: {
                UnityNotificationRestartReceiver.a(this.target);
            }
        }
    }
}
