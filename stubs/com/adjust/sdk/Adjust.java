// Stand-in for the Adjust SDK's Adjust: keeps the push token it is given.
package com.adjust.sdk;

import android.content.Context;

public class Adjust {
    public static String pushToken;

    public static void setPushToken(String token, Context context) {
        // Only keeps the token; the Adjust SDK sends it on to Adjust's servers.
        pushToken = token;
    }
}
