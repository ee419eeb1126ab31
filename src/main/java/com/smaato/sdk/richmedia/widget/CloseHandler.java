/*
 * Holds the expanded ad's dialog and closes the ad: the MRAID presenter handles close, the close
 * button stops being a friendly obstruction, then the ad view is refreshed only when
 * updateAfterClose is set.
 */
package com.smaato.sdk.richmedia.widget;

import android.app.Dialog;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CloseHandler {

    /**
     * Set back to null by MultiActionConsumer kind 0 right after it dismisses the dialog.
     */
    @Nullable
    public Dialog dialog;

    public static void closeAdView(@NonNull RichMediaAdContentView.ExpandHandler adContent, @NonNull ClosableView closableView) {
        final ImageButton closeButton = closableView.getCloseButton();
        final RichMediaAdContentView adContentView = adContent.owner;
        adContentView.mraidPresenter.handleClose();
        adContentView.richMediaViewCallback.removeFriendlyObstruction(closeButton);
        if (adContent.updateAfterClose) {
            adContentView.richMediaViewCallback.updateAdView(adContentView.webView);
        }
    }
}
