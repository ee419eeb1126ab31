// Stand-in for BidMachine's media3 DebugViewProvider, which the merged lambda android.support.v4.media.MediaUtils implements; its step shows no preview.
package io.bidmachine.media3.common;

import android.view.SurfaceView;

public interface DebugViewProvider {
    SurfaceView getDebugPreviewSurfaceView(int width, int height);

    static SurfaceView a(int width, int height) {
        return null;
    }
}
