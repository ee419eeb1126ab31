// Stand-in for the Smaato SDK's ConnectionStatusWatcher: the callback told of each connectivity change.
package com.smaato.sdk.core.network;

public interface ConnectionStatusWatcher {
    interface Callback {
        void onConnectionStateChanged();
    }
}
