// Stand-in for the Smaato SDK's AdContentView: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.ui;

public class AdContentView {
    public void destroy() {
    }
}
