/*
 * Passes a received DiRegistry to a static player-layer method. Any other input makes the cast
 * throw.
 */
package video.vast.callbacks;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DiRegistryConsumer implements Consumer {
    public DiRegistryConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        DiPlayerLayer.b((DiRegistry) obj);
    }
}
