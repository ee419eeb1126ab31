/*
 * Dispatches an accepted value to one of six calls picked by the selector a, with the captured b
 * supplying the receiver or leading argument. Selectors 0 to 4 are matched explicitly. Every other
 * int falls to the default, which treats the value as a Boolean for MraidPresenterImpl.c.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import java.util.ArrayList;
import java.util.List;

public final class e implements Consumer {
    public final int a;
    public final Object b;

    public e(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.a) {
            case 0:
                BannerViewModel.h((BannerViewModel) this.b, (AdResponse) value);
                return;
            case 1:
                ActivityLifecycle.c((ActivityLifecycle) this.b, (Lifecycle.Observer) value);
                return;
            case 2:
                ((RichMediaAdContentView.Callback) this.b).onUseCustomClose((Boolean) value);
                return;
            case 3:
                // The captured ArrayList b is paired with each reported Exception, so every call
                // through this consumer passes that same list instance.
                TrackingParser.b((ArrayList) this.b, (Exception) value);
                return;
            case 4:
                ((Wrapper.Builder) this.b).setCreatives((List) value);
                return;
            default:
                MraidPresenterImpl.c((MraidPresenterImpl) this.b, (Boolean) value);
                return;
        }
    }
}
