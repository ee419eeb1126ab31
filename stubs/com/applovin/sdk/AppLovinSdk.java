// Stand-in for AppLovin MAX SDK's AppLovinSdk: creates mediation adapters from their class names, as MAX does; keeps the verbose-logging setting.
// Its init answers the listener at once.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public static synchronized AppLovinSdk getInstance(android.content.Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // The listener is called at once on the caller's thread; MAX initializes asynchronously
        // and calls back later.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    /** Creates the adapter named [className] through its (AppLovinSdk) constructor. */
    public Object createAdapter(String className) throws ReflectiveOperationException {
        return Class.forName(className).getConstructor(AppLovinSdk.class).newInstance(this);
    }
}
