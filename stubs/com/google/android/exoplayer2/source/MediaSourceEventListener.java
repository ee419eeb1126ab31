// Stand-in for ExoPlayer's MediaSourceEventListener: the static call the merged lambda ad.mediation.MediationTask kind 1 makes; does nothing.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    class EventDispatcher {
        public static void e(EventDispatcher dispatcher, MediaSourceEventListener listener, MediaLoadData data) {
        }
    }
}
