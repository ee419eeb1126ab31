/*
 * Runs one of three actions on the object it receives, chosen by kind. Kind 0 passes a DiRegistry
 * to a static player-layer method, 1 stops and then forces a cookie sync, and any other value
 * passes a BiConsumer to a static MRAID JS method.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class SwitchingConsumer implements Consumer {
    public final int kind;

    public SwitchingConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DiPlayerLayer.w((DiRegistry) obj);
                return;
            case 1:
                // The cookie manager is reached through the received object's b field and then
                // that object's d field.
                SmaatoCookieManager smaatoCookieManager = ((com.smaato.sdk.core.browser.a_2) obj).b.d;
                smaatoCookieManager.stopSync();
                smaatoCookieManager.forceCookieSync();
                return;
            default:
                MraidJsMethods.e((BiConsumer) obj);
                return;
        }
    }
}
