/*
 * Registers a connection status watcher's receiver on the Application context as not exported, so
 * only this app and the system can deliver broadcasts to it.
 */
package androidx.compose.ui.graphics;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import com.smaato.sdk.core.network.BaseConnectionStatusWatcher;

public final class m_2 {
    public static void e(Application application, BaseConnectionStatusWatcher.a_2 broadcastReceiver, IntentFilter intentFilter) {
        application.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
