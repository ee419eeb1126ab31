/*
 * Registers a broadcast receiver as exported, so broadcasts from other apps can reach it, and
 * makes a Typeface builder from a font file descriptor.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;

import java.io.FileDescriptor;

public final class h {
    public static Intent a(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Returns the sticky Intent that matches the filter, or null when there is none.
        return context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static Typeface.Builder c(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }
}
