// Stand-in for the Smaato SDK's UnsupportedVideoPlayerException: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.vastplayer.exception;

public class UnsupportedVideoPlayerException extends Exception {
}
