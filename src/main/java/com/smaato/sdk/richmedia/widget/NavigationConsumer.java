/*
 * Applies one of six single-argument actions chosen by kind: destroy a rich media web view,
 * register the player core into a DiRegistry, pass the value to FunctionUtils.noOp, tell a VAST
 * element presenter its content started loading, step a browser's web view back, or ask an MRAID
 * callback to run its visibility check.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.browser.BrowserController;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class NavigationConsumer implements Consumer {

    // Selects which of the bundled actions accept() performs.
    public final int kind;

    public NavigationConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                final RichMediaWebView webView = (RichMediaWebView) value;
                webView.destroy();
                break;
            case 1:
                DiPlayerLayer.registerPlayerCore((DiRegistry) value);
                break;
            case 2:
                FunctionUtils.noOp(value);
                break;
            case 3:
                final VastElementPresenter vastElementPresenter = (VastElementPresenter) value;
                vastElementPresenter.onContentStartedToLoad();
                break;
            case 4: {
                final BrowserController controller = (BrowserController) value;
                Objects.requireNonNull(controller.browserModel.webView).goBack();
                break;
            }
            // Every kind from 5 up, and any negative kind, falls through to this branch, so the
            // argument must be a MraidInteractor.Callback.
            default: {
                final MraidInteractor.Callback callback = (MraidInteractor.Callback) value;
                callback.processVisibilityParamsCheck();
            }
        }
    }
}
