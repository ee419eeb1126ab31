/*
 * Shows playback progress as a countdown text, a circle or a bar, with the widget chosen by the
 * config type. updateProgress pushes each new position into whichever widget is current. A type
 * ending in "reverse" counts down instead of up.
 */
package ad.overlay;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import widgets.CircularProgressView;
import widgets.CountdownTextView;
import widgets.LinearProgressView;

public final class ProgressOverlay extends OverlayController<View> {

    public ProgressOverlay(@Nullable View.OnClickListener clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    public final View createView(@NonNull Context context, @NonNull OverlayConfig config) {
        // Any other type, null included, gets the linear bar. Switching between "text" and
        // "text-reverse" still builds a new view, because show() reuses a view only when the type
        // is equal.
        if ("text".equals(config.type) || "text-reverse".equals(config.type)) {
            return new CountdownTextView(context);
        } else if ("circular".equals(config.type) || "circular-reverse".equals(config.type)) {
            return new CircularProgressView(context);
        } else {
            return new LinearProgressView(context);
        }
    }

    @NonNull
    @Override
    public final OverlayConfig resolveConfig(@NonNull Context context, @Nullable OverlayConfig config) {
        // Picks the base style from the caller's type; a null config or any other type takes the
        // default.
        if (config != null) {
            if ("text".equals(config.type) || "text-reverse".equals(config.type)) {
                return OverlayStyles.TEXT_PROGRESS;
            } else if ("circular".equals(config.type) || "circular-reverse".equals(config.type)) {
                return OverlayStyles.CIRCULAR_PROGRESS;
            }
        }
        return OverlayStyles.DEFAULT_PROGRESS;
    }

    public final void updateProgress(float percent, int position, int duration) {
        // Does nothing before the first show() or after remove().
        if (config == null) return;
        boolean isReversed = config.type != null && config.type.endsWith("reverse");
        if (view instanceof CountdownTextView) {
            CountdownTextView text = (CountdownTextView) view;
            if (duration == 0) {
                text.setText("");
            } else {
                // Example: duration 30000 and position 12000 show 18000 when reversed and 12000
                // otherwise. Math.max keeps the value at least 1, so a finished reverse countdown
                // shows 1, not 0.
                int leftTime = isReversed ? (duration - position) : position;
                text.setRemaining(Math.max(1, leftTime));
            }
        } else if (view instanceof CircularProgressView) {
            CircularProgressView circle = (CircularProgressView) view;
            if (isReversed) {
                // When reversed, percent 40 becomes 60 and is paired with the remaining time. A
                // zero duration passes 0 as the time instead of the clamped 1.
                int leftTime = duration == 0 ? 0 : Math.max(1, duration - position);
                circle.update(100F - percent, leftTime);
            } else {
                circle.update(percent, position);
            }
        } else if (view instanceof LinearProgressView) {
            LinearProgressView linear = (LinearProgressView) view;
            linear.progress = isReversed ? 100F - percent : percent;
            // postInvalidate schedules the redraw rather than drawing immediately.
            linear.postInvalidate();
        }
    }
}
