// Stand-in for Unity Ads' VideoPlayerView: a plain VideoView (its audio focus request is VideoView's).
package com.unity3d.services.ads.video;

import android.content.Context;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {
    public VideoPlayerView(Context context) {
        super(context);
    }
}
