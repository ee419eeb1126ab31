/*
 * Applies one action, chosen by kind, to the object it receives: 0 reports a skipped video, 1
 * tells a VAST element presenter of a configuration change, and any other value hands a progress
 * bar to a static browser-activity method.
 */
package video.vast.callbacks;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class PresenterActionConsumer implements Consumer {

    public final int kind;

    public PresenterActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj).onVideoSkipped();
                return;
            case 1:
                ((VastElementPresenter) obj).onConfigurationChanged();
                return;
            default:
                SmaatoSdkBrowserActivity.i((ProgressBar) obj);
                return;
        }
    }
}
