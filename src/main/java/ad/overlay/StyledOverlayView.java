/*
 * Implemented by overlay views that take an OverlayConfig's look through setStyle.
 */
package ad.overlay;

import androidx.annotation.NonNull;

// A view that takes its look from the overlay config
public interface StyledOverlayView {
    void setStyle(@NonNull OverlayConfig config);
}
