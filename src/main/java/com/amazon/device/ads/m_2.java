package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.x3_2;

/**
 * Forwards touch events to one of two handlers on {@link #b}, selected by {@link #a}.
 */
public final class m_2 implements View.OnTouchListener {
    public final int a;
    public final Object b;

    public m_2(Object target, int opcode) {
        a = opcode;
        b = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (a) {
            case 0:
                return DTBAdMRAIDController.d((DTBAdMRAIDController) b, view, event);
            default:
                return x3_2.d((x3_2) b, view, event);
        }
    }
}
