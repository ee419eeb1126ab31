package androidx.activity;

import android.view.WindowManager;

/**
 * Sets the cutout mode on the given layout params object and changes nothing else.
 */
public final class s_2 {
    public static void d(WindowManager.LayoutParams layoutParams) {
        // 3 = LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
