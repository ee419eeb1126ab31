// Stand-in for the Smaato SDK's DiPlayerLayer: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiRegistry;

public class DiPlayerLayer {
    public static void b(DiRegistry registry) {
    }

    public static void w(DiRegistry registry) {
    }

    public static void registerPlayerViews(DiRegistry registry) {
    }

    public static void registerPlayerCore(DiRegistry registry) {
    }

    public static void registerPlayerModels(DiRegistry registry) {
    }
}
