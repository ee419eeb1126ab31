// Stand-in for the Smaato SDK's VideoPlayer: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

import android.media.AudioManager;

/** The media player; this stand-in holds a volume and the ringer mode and plays nothing. */
public class VideoPlayer {
    public float volume;
    public int ringerMode = AudioManager.RINGER_MODE_NORMAL;

    /**
     * Returns 0, as does the position below; a real player reports its media's values.
     */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPositionMillis() {
        return 0;
    }

    public float getCurrentVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getRingerMode() {
        return ringerMode;
    }

    public interface OnVolumeChangeListener {
        void onVolumeChanged(float volume);
    }
}
