/*
 * Shows a text overlay built from a LearnMoreTextView, starting from the LEARN_MORE style and
 * labelled with the configured text.
 */
package ad.overlay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import widgets.LearnMoreTextView;

public final class LearnMoreOverlay extends OverlayController {

    public LearnMoreOverlay(@Nullable View.OnClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public final void bindContent(@NonNull View view, @NonNull OverlayConfig config) {
        LearnMoreTextView textView = (LearnMoreTextView) view;
        // TextUtils.isEmpty covers both null and "", so either falls back to the default label.
        // The cast holds because createView only ever makes a LearnMoreTextView.
        textView.setText(!TextUtils.isEmpty(config.text) ? config.text : "Learn more");
    }

    @NonNull
    @Override
    public final View createView(@NonNull Context context, @NonNull OverlayConfig config) {
        return new LearnMoreTextView(context);
    }

    @NonNull
    @Override
    public final OverlayConfig resolveConfig(@NonNull Context context, @Nullable OverlayConfig config) {
        // Ignores both arguments; show() merges the caller's config over this base.
        return OverlayStyles.LEARN_MORE;
    }
}
