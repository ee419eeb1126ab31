package androidx.browser.trusted;

import android.content.Context;
import android.content.IntentFilter;

import com.smaato.sdk.richmedia.widget.OrientationBroadcastReceiver;
import com.unity3d.services.ads.video.VideoPlayerView;

/**
 * Static forwarders. One registers an orientation receiver with RECEIVER_NOT_EXPORTED, so other
 * apps cannot send it broadcasts. The other sets a video player's audio focus request to 2.
 */
public final class d_2 {
    public static void f(Context context, OrientationBroadcastReceiver orientationBroadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(orientationBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void h(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(2);
    }
}
