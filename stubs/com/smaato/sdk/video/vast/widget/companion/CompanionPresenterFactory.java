// Stand-in for the Smaato SDK's CompanionPresenterFactory: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.widget.companion;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public class CompanionPresenterFactory {
    public VastElementPresenter create(Logger logger, VastScenario scenario) {
        return new VastElementPresenter();
    }
}
