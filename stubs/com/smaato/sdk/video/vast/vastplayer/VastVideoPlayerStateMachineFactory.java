// Stand-in for the Smaato SDK's VastVideoPlayerStateMachineFactory: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.model.VastScenario;
import video.vast.callbacks.VastPlayerEvent;
import video.vast.callbacks.VastPlayerState;

public class VastVideoPlayerStateMachineFactory {
    public StateMachine<VastPlayerEvent, VastPlayerState> create(VastScenario scenario) {
        return new StateMachine<>();
    }
}
