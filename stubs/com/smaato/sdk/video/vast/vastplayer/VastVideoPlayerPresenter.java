// Stand-in for the Smaato SDK's VastVideoPlayerPresenter: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import video.vast.callbacks.VastPlayerEvent;
import video.vast.callbacks.VastPlayerState;

public class VastVideoPlayerPresenter {
    /**
     * Drops every argument; the SDK's presenter keeps and uses them.
     */
    public VastVideoPlayerPresenter(Logger logger, VastVideoPlayerModel model, VastElementPresenter companionPresenter,
                                    VastElementPresenter iconPresenter, b_2 videoPlayerPresenter,
                                    StateMachine<VastPlayerEvent, VastPlayerState> stateMachine) {
    }

    public void onClickFailure() {
    }
}
