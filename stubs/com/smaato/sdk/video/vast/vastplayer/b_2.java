// Stand-in for the Smaato SDK's video player presenter b_2: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class b_2 {
    public final VideoPlayer a;
    public final SkipButtonVisibilityManager c;
    public a_2 e;
    public boolean f;
    public Reference<VideoPlayerView> g = new WeakReference<>(null);
    public long h;

    public b_2(VideoPlayer player, VideoViewResizeManager resizeManager, SkipButtonVisibilityManager skipManager,
               RepeatableActionFactory actionFactory, VideoSettings settings) {
        this.a = player;
        this.c = skipManager;
    }

    public void a(long position) {
    }

    public interface a_2 {
        void a();

        void e();

        void b(long position, long duration);

        void d(float duration, float volume);

        void onVideoResumed();

        void onVideoSkipped();
    }
}
