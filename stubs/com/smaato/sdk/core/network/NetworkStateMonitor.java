// Stand-in for the Smaato SDK's NetworkStateMonitor: the internal step the merged lambda battery.ForwardingAction runs
// on a connectivity change; it does nothing.
package com.smaato.sdk.core.network;

public class NetworkStateMonitor {
    public static void a(NetworkStateMonitor monitor) {
    }
}
