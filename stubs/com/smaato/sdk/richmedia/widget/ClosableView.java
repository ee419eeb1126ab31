// Stand-in for the Smaato SDK's ClosableView: only the members that the Smaato and video pieces call.
package com.smaato.sdk.richmedia.widget;

import android.widget.ImageButton;

public class ClosableView {
    public ImageButton closeButton;

    /**
     * Returns the field as set; nothing here creates or attaches the button.
     */
    public ImageButton getCloseButton() {
        return closeButton;
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }
}
