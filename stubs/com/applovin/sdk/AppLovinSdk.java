// Stand-in for AppLovin MAX SDK's AppLovinSdk: creates mediation adapters from their class names, as MAX does.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
    }

    /** Creates the adapter named [className] through its (AppLovinSdk) constructor. */
    public Object createAdapter(String className) throws ReflectiveOperationException {
        return Class.forName(className).getConstructor(AppLovinSdk.class).newInstance(this);
    }
}
