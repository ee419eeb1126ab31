// Stand-in for the Smaato SDK's BaseConnectionStatusWatcher: its receiver reports each connectivity broadcast.
package com.smaato.sdk.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseConnectionStatusWatcher {
    protected abstract void onConnectionStateChanged();

    public final class a_2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onConnectionStateChanged();
        }
    }
}
