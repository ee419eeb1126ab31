package androidx.browser.trusted;

import android.graphics.Color;

import com.unity3d.services.ads.video.VideoPlayerView;

import java.time.Duration;

/**
 * Stateless helpers: read a colour's component 3 (alpha), return a fixed thirty-minute duration,
 * and set a video player's audio focus request to 0.
 */
public final class c_2 {
    public static float a(Color color) {
        return color.getComponent(3);
    }

    public static Duration f() {
        return Duration.ofMinutes(30L);
    }

    public static void i(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(0);
    }
}
