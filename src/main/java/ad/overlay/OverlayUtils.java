/*
 * Small view helpers for the overlay code: converting dp to pixels and detaching a view from its
 * parent.
 */
package ad.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OverlayUtils {

    private OverlayUtils() {
    }

    public static int dpToPx(@NonNull Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, which gives 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // takes the view out of its parent, if it has one
    public static void removeView(@Nullable View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
