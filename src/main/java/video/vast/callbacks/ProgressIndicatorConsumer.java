/*
 * Shows the progress indicator on the VAST video ad player view it receives by passing true.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ProgressIndicatorConsumer implements Consumer {
    public ProgressIndicatorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
    }
}
