/*
 * A bare View subclass with no drawing or behavior of its own.
 */
package ad.overlay;

import android.content.Context;
import android.view.View;

// A transparent view over the ad that takes its clicks
public final class PlainOverlayView extends View {
    public PlainOverlayView(Context context) {
        super(context);
    }
}
