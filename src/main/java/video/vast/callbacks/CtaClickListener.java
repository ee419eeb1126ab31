/*
 * A click listener shared by two views. Kind 0 passes the clicked view and layout to a static
 * method of the video player view, and any other kind passes them to one of the CTA view. The
 * layout must match the type that kind selects, or the cast throws.
 */
package video.vast.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import net.pubnative.lite.sdk.views.cta.HyBidCTAView;

public final class CtaClickListener implements View.OnClickListener {

    public final int kind;
    public final FrameLayout layout;

    public CtaClickListener(FrameLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoPlayerView.d((VideoPlayerView) this.layout, view);
                return;
            default:
                HyBidCTAView.b((HyBidCTAView) this.layout, view);
                return;
        }
    }
}
