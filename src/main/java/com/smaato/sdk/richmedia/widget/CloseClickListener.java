/*
 * Routes a close-button click to CloseHandler.closeAdView with the expand handler and closable
 * view captured at construction, the same close path KeyDismissListener takes for the back key.
 */
package com.smaato.sdk.richmedia.widget;

public final class CloseClickListener implements ClosableView.OnCloseClickListener {

    public final RichMediaAdContentView.ExpandHandler adContent;

    public final ClosableView closeView;

    public CloseClickListener(CloseHandler closeHandler, RichMediaAdContentView.ExpandHandler adContent, ClosableView closeView) {
        this.adContent = adContent;
        this.closeView = closeView;
    }

    @Override
    public final void onCloseClick() {
        CloseHandler.closeAdView(this.adContent, this.closeView);
    }
}
