// Stand-in for the Smaato SDK's ResizeManager: only the members that the Smaato and video pieces call.
package com.smaato.sdk.richmedia.widget;

import android.widget.ImageButton;

public class ResizeManager {
    public ClosableView d;
    public Listener listener;

    public interface Listener {
        void onResizeFailed(String message);

        void onCloseClicked(ImageButton closeButton);

        void onResized(ImageButton closeButton);
    }
}
