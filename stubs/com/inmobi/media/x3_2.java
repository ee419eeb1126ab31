// Stand-in for an InMobi SDK internal (x3_2): the touch handler that the merged lambda com.amazon.device.ads.m_2 calls; it handles nothing.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class x3_2 {
    public static boolean d(x3_2 target, View view, MotionEvent event) {
        return false;
    }
}
