// Stand-in for Firebase Cloud Messaging's listener (R8 filed it here) that stores the proxy-retention setting once it was sent.
package com.google.android.exoplayer2.analytics;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import notifications.MessagingPreferences;

public final class d_2 implements OnSuccessListener<Object> {
    private final Context context;
    private final boolean retain;

    public d_2(Context context, boolean retain) {
        this.context = context;
        this.retain = retain;
    }

    @Override
    public void onSuccess(Object result) {
        MessagingPreferences.get(context).edit().putBoolean("proxy_retention", retain).apply();
    }
}
