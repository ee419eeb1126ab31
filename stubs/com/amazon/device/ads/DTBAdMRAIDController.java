// Stand-in for an Amazon APS internal (DTBAdMRAIDController): the touch handler that the merged lambda m_2 calls; it handles nothing.
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

public class DTBAdMRAIDController {
    public static boolean d(DTBAdMRAIDController controller, View view, MotionEvent event) {
        return false;
    }
}
