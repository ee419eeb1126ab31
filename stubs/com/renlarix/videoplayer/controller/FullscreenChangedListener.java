// Stand-in for the RenlaRix video player's fullscreen listener, which the merged lambda battery.DelegatingConsumer implements.
package com.renlarix.videoplayer.controller;

public interface FullscreenChangedListener {
    void onFullscreenChanged(boolean isFullscreen);
}
