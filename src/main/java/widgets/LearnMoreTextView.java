/*
 * A plain TextView that an overlay styles through StyledOverlayView. setStyle applies only the
 * config's text colour.
 */
package widgets;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.overlay.OverlayConfig;
import ad.overlay.StyledOverlayView;

public class LearnMoreTextView extends TextView implements StyledOverlayView {

    public LearnMoreTextView(Context context) {
        super(context);
    }

    @Override
    public void setStyle(@NonNull OverlayConfig config) {
        // With no textColor in the config, the view keeps the colour it already has.
        if (config.textColor != null) {
            setTextColor(config.textColor);
        }
    }
}
