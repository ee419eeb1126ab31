// Stand-in for a merged lambda group (R8 filed it under AppLovin) of which only the Firebase Cloud Messaging case (15, showing proxied notification data) is called here; there is no such data, so it does nothing.
package com.applovin.impl.sdk;

import com.google.android.gms.tasks.OnSuccessListener;

public final class y_2 implements OnSuccessListener<Object> {
    public y_2(Object target, int kind) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
