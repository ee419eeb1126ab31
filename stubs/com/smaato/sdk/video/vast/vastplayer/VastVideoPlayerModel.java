// Stand-in for the Smaato SDK's VastVideoPlayerModel: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayerModel {
}
