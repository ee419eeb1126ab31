// Stand-in for the Smaato SDK's VastVideoPlayerCreator: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.fi.NonNullConsumer;

public class VastVideoPlayerCreator {
    public static void a(VastVideoPlayerCreator creator, Logger logger, NonNullConsumer callback, Either result) {
    }
}
