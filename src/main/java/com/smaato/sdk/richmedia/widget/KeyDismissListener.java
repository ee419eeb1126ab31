/*
 * Closes the expanded ad through CloseHandler.closeAdView when the dialog receives the back key.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {

    public final RichMediaAdContentView.ExpandHandler adContent;

    public final ClosableView closeView;

    public KeyDismissListener(CloseHandler closeHandler, RichMediaAdContentView.ExpandHandler adContent, ClosableView closeView) {
        this.adContent = adContent;
        this.closeView = closeView;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Checking for ACTION_UP makes one back press close the ad once rather than on both down
        // and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            CloseHandler.closeAdView(this.adContent, this.closeView);
        }

        // False leaves the key unconsumed, so the dialog's default back handling still runs.
        return false;
    }
}
