// Stand-in for an AppLovin SDK internal (o4_2): the duration setting that android.support.v4.media.MediaUtils builds; it keeps its key and milliseconds.
package com.applovin.impl;

public class o4_2 {
    public final String key;
    public final long millis;

    private o4_2(String key, long millis) {
        this.key = key;
        this.millis = millis;
    }

    public static o4_2 a(String key, long millis) {
        return new o4_2(key, millis);
    }
}
