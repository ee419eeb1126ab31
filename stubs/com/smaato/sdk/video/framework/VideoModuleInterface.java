// Stand-in for the Smaato SDK's VideoModuleInterface: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.framework;

import com.smaato.sdk.core.di.DiRegistry;

public class VideoModuleInterface {
    public static void registerModuleFactories(VideoModuleInterface module, DiRegistry registry) {
    }

    public static void registerCommonFactories(DiRegistry registry) {
    }
}
