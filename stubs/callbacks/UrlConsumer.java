// Stand-in for the Smaato SDK's browser lambda UrlConsumer: only the members that the Smaato and video pieces call.
package callbacks;

import com.smaato.sdk.core.browser.BrowserController;
import com.smaato.sdk.core.util.fi.Consumer;

public final class UrlConsumer implements Consumer {
    public UrlConsumer(BrowserController.ClientCallback callback, String url) {
    }

    @Override
    public void accept(Object value) {
    }
}
