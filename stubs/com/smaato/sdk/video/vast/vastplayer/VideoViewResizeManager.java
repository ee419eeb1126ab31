// Stand-in for the Smaato SDK's VideoViewResizeManager: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.vast.model.MediaFile;

public class VideoViewResizeManager {
    /**
     * Ignores the media file, whose size the SDK's manager uses.
     */
    public static VideoViewResizeManager create(MediaFile mediaFile) {
        return new VideoViewResizeManager();
    }
}
