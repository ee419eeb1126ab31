/*
 * Opens an ad's click-through link once per handler, preferring a non-empty icon URL and otherwise
 * taking the URI of the click-through beacon in the held video clicks. The link handler receives
 * the URL and two callbacks built from this handler with the pause and resume runnables. Repeat
 * calls skip the link.
 */
package video.vast.callbacks;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

public final class ClickHandler {

    /**
     * The first openClickUrl call sets this true and nothing in this class resets it, so every
     * later call goes to the else branch.
     */
    @NonNull
    public final AtomicReference<Boolean> clicked = new AtomicReference<>(false);
    @NonNull
    public final LinkHandler linkHandler;
    @NonNull
    public final Logger logger;
    @Nullable
    public final VideoClicks videoClicks;

    public ClickHandler(@NonNull Logger logger, @NonNull LinkHandler linkHandler, @Nullable VideoClicks videoClicks) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        this.videoClicks = videoClicks;
    }

    public final void openClickUrl(@Nullable String iconClickThrough,
                                   @NonNull Runnable pause,
                                   @Nullable Runnable resume) {
        // Null and "" both count as empty. With no videoClicks the URL stays null and is passed on
        // as null.
        if (TextUtils.isEmpty(iconClickThrough)) {
            // Fall back to the video's own click-through URL
            iconClickThrough = null;
            final VastBeacon clickThrough = videoClicks == null ? null : videoClicks.clickThrough;
            if (clickThrough != null) {
                iconClickThrough = clickThrough.uri;
            }
        }
        // Only the first click opens the URL
        if (!clicked.get()) {
            clicked.set(true);
            linkHandler.handleUrlOnBackGround(iconClickThrough,
                    new com.applovin.impl.mediation.q_2(3, this, pause),
                    new com.applovin.impl.mediation.r_2(this, resume, iconClickThrough, 3));
        } else {
            // A null resume is skipped by onNotNull.
            Objects.onNotNull(resume, new com.smaato.sdk.core.linkhandler.a_2(0));
        }
    }
}
