/*
 * Shows a bare PlainOverlayView styled from the PLAIN base config, with no content binding beyond
 * what OverlayController does.
 */
package ad.overlay;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlainOverlay extends OverlayController {

    public PlainOverlay(@Nullable View.OnClickListener clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    public final View createView(@NonNull Context context, @NonNull OverlayConfig config) {
        return new PlainOverlayView(context);
    }

    @NonNull
    @Override
    public final OverlayConfig resolveConfig(@NonNull Context context, @Nullable OverlayConfig config) {
        // Ignores its arguments; show() merges the caller's config over this.
        return OverlayStyles.PLAIN;
    }
}
