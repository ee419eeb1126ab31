/*
 * Carries a captured target and an action code into one Consumer whose branches cover cancelling a
 * process stop check, rich-media view readiness, VAST companion, icon and media-file builder
 * setters, rewarded load notices, browser URL forwarding and MRAID exposure changes. The fields
 * are fixed at construction, and accept casts target and argument per branch before forwarding.
 */
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

import callbacks.UrlConsumer;

import com.smaato.sdk.core.browser.BrowserController;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class NativeAdConsumer implements Consumer {
    public final int action;
    /**
     * Its type depends on action: a process lifecycle owner, renderer, builder, notifier, browser
     * callback or exposure properties.
     */
    public final Object target;

    public NativeAdConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ProcessLifecycleOwner.cancelStopCheck((ProcessLifecycleOwner) this.target, (Handler) obj);
                return;
            case 1:
                NativeAdRendererImpl.onRichMediaViewReady((NativeAdRendererImpl) this.target, (RichMediaAdContentView) obj);
                return;
            case 2:
                ((Companion.Builder) this.target).setExpandedHeight((Float) obj);
                return;
            case 3:
                ((Icon.Builder) this.target).setProgram((String) obj);
                return;
            case 4:
                ((MediaFile.Builder) this.target).setWidth((Float) obj);
                return;
            case 5:
                RewardedAdEventListenerNotifications.notifyAdLoaded((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 6:
                String str = (String) obj;
                BrowserController.ClientCallback callback = (BrowserController.ClientCallback) this.target;
                // The listener is read from the callback's outer controller at call time and
                // handed to onNotNull with a UrlConsumer that captures this callback and the URL
                // string.
                Objects.onNotNull(callback.outer.listener, new UrlConsumer(callback, str));
                return;
            default:
                // Action 7 and every unlisted code land here, with target as exposure properties
                // and the argument as the callback.
                MraidInteractor.notifyExposureChange((MraidExposureProperties) this.target, (MraidInteractor.Callback) obj);
                return;
        }
    }
}
