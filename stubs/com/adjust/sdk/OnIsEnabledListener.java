// Stand-in for the Adjust SDK's OnIsEnabledListener.
package com.adjust.sdk;

public interface OnIsEnabledListener {
    void onIsEnabledRead(boolean isEnabled);
}
