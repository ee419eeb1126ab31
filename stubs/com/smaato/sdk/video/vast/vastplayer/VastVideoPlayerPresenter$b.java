// Stand-in for a Smaato SDK internal (an inner listener of VastVideoPlayerPresenter) that the merged lambdas in com.amazon.device.ads call; it only holds its presenter.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayerPresenter$b {
    public VastVideoPlayerPresenter this$0;
}
