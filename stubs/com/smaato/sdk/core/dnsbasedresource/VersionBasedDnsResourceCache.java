// Stand-in for a Smaato SDK internal (VersionBasedDnsResourceCache) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.smaato.sdk.core.dnsbasedresource;

public class VersionBasedDnsResourceCache {
    public static void b(com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache a0) {
    }
}
