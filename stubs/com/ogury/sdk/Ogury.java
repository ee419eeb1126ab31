// Stand-in for Ogury SDK's Ogury: keeps the privacy data it is given.
package com.ogury.sdk;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class Ogury {
    public static final Map<String, Boolean> privacyData = new HashMap<>();

    public static void setPrivacyData(Context context, String key, boolean value) {
        privacyData.put(key, value);
    }
}
