// Stand-in for a Smaato SDK internal (AnimationHelper) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.smaato.sdk.video.utils;

public class AnimationHelper {
}
