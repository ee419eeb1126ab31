/*
 * Bundles the link handler and the event and beacon tracker creators used for VAST tracking. The
 * constructor rejects null for each of the three via Objects.requireNonNull, so a built instance
 * holds all three.
 */
package video.vast.callbacks;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

public final class VastTrackingConfig {
    @NonNull
    public final LinkHandler linkHandler;
    @NonNull
    public final VastBeaconTrackerCreator beaconTrackerCreator;

    public final boolean enabled;
    @NonNull
    public final VastEventTrackerCreator eventTrackerCreator;

    public VastTrackingConfig(@NonNull LinkHandler linkHandler,
                              @NonNull VastEventTrackerCreator vastEventTrackerCreator,
                              @NonNull VastBeaconTrackerCreator vastBeaconTrackerCreator) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(vastEventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(vastBeaconTrackerCreator);
        // No constructor parameter sets this, so every instance has enabled set to true.
        enabled = true;
    }
}
