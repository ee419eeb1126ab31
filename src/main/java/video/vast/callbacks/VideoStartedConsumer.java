/*
 * Reports a video start to the video player listener it receives. It passes the stored x and y
 * plus a new object built from the stored player model and the value 6.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;

public final class VideoStartedConsumer implements Consumer {
    public final VastVideoPlayerModel model;
    public final float x;
    public final float y;

    public VideoStartedConsumer(VastVideoPlayerModel model, float x, float y) {
        this.model = model;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void accept(Object listener) {
        ((VideoAdViewFactory.VideoPlayerListener) listener).onVideoStarted(this.x, this.y, new androidx.compose.ui.text.input.b_2(this.model, 6));
    }
}
