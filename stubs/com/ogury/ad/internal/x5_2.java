// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.x5_2): the static call that the merged
// lambda app.ui.factories.FactoryLambda kind 2 makes. The Ogury SDK is not part of this build.
package com.ogury.ad.internal;

import com.ogury.core.internal.network.NetworkRequest;

public class x5_2 {
    public static Object b(x5_2 target, NetworkRequest request) {
        return null;
    }
}
