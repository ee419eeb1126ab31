/*
 * Bundles one captured target and an action code into a single Consumer that serves several
 * unrelated jobs: lifecycle stop notification, interstitial load failure, setting a VAST ad id,
 * reporting icon or tree parse errors, and passing an MRAID result. The constructor fixes both
 * fields. Each accept call picks one branch by action, casts target and argument to that branch's
 * types and forwards them.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.ArrayList;
import java.util.List;

public final class AdParserConsumer implements Consumer {
    /**
     * Selects the branch in accept; codes 0 to 4 are matched, and every other value, negative ones
     * included, takes the default branch.
     */
    public final int action;
    public final Object target;

    public AdParserConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                LifecycleAdapter.notifyObserverStopped((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                InterstitialAdBaseViewModel.onLoadFailed((InterstitialAdBaseViewModel) this.target, (Throwable) obj);
                return;
            case 2:
                ((Ad.Builder) this.target).setId((String) obj);
                return;
            case 3:
                IconParser.onResourceParseError((List) this.target, (Exception) obj);
                return;
            case 4:
                VastTreeParser.onParseError((ArrayList) this.target, (Exception) obj);
                return;
            default:
                // Action 5 and all unlisted codes end here; target must be a Boolean and the
                // argument a Consumer, otherwise the casts throw ClassCastException.
                MraidPresenterImpl.passResult((Boolean) this.target, (Consumer) obj);
                return;
        }
    }
}
