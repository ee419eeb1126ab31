/*
 * Handles a close click on a resized ad by handing the ResizeManager's listener to
 * Objects.onNotNull with a BannerActionConsumer of kind 3 bound to that manager.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Objects;

public final class ResizeCloseListener implements ClosableView.OnCloseClickListener {

    public final ResizeManager resizeManager;

    public ResizeCloseListener(ResizeManager resizeManager) {
        this.resizeManager = resizeManager;
    }

    @Override
    public final void onCloseClick() {
        final ResizeManager manager = this.resizeManager;

        Objects.onNotNull(manager.listener, new com.smaato.sdk.banner.viewmodel.BannerActionConsumer(manager, 3));
    }
}
