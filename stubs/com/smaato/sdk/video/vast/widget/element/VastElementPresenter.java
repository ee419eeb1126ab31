// Stand-in for the Smaato SDK's VastElementPresenter: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenter {
    public void logError(VastElementLoadingException error) {
    }

    public void onContentStartedToLoad() {
    }

    public void onConfigurationChanged() {
    }
}
