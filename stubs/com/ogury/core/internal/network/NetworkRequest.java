// Stand-in for an Ogury SDK internal (com.ogury.core.internal.network.NetworkRequest), handed to
// x5_2.b by app.ui.factories.FactoryLambda kind 2. The Ogury SDK is not part of this build.
package com.ogury.core.internal.network;

public class NetworkRequest {
}
