/*
 * Holds the base configs of the five overlay kinds as shared static instances, which callers merge
 * their own settings over with mergeWith. The private constructor keeps the class from being
 * instantiated.
 */
package ad.overlay;

import android.view.Gravity;

// The default config of each overlay kind
public final class OverlayStyles {

    public static final OverlayConfig PLAIN = new OverlayConfig("plain", -1, -1, null, null);
    public static final OverlayConfig LEARN_MORE = new OverlayConfig("learn-more", -2, -2, Gravity.BOTTOM, Gravity.RIGHT);
    public static final OverlayConfig TEXT_PROGRESS = new OverlayConfig("text", -2, -2, Gravity.TOP, Gravity.RIGHT);
    public static final OverlayConfig CIRCULAR_PROGRESS = new OverlayConfig("circular", 32, 32, Gravity.TOP, Gravity.RIGHT);
    public static final OverlayConfig DEFAULT_PROGRESS = new OverlayConfig("linear", -1, 4, Gravity.BOTTOM, Gravity.LEFT);

    private OverlayStyles() {
    }
}
