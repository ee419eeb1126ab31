// Stand-in for the Smaato SDK's OrientationBroadcastReceiver: tells its listener of each broadcast it gets.
package com.smaato.sdk.richmedia.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OrientationBroadcastReceiver extends BroadcastReceiver {
    private final OrientationChangeWatcher.Listener listener;

    public OrientationBroadcastReceiver(OrientationChangeWatcher.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onOrientationChange();
    }
}
