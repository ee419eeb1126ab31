// Stand-in for the Smaato SDK's VastElementLoadingException: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementLoadingException extends Exception {
    public VastElementLoadingException(String message) {
        super(message);
    }
}
