// Stand-in for an AppLovin SDK internal (o4_2): the duration setting step that android.support.v4.media.MediaUtils calls; it does nothing.
package com.applovin.impl;

public class o4_2 {
    public static Object a(String key, long millis) {
        return null;
    }
}
