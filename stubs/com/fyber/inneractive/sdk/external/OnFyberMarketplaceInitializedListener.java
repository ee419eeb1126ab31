// Stand-in for DT Exchange (Fyber)'s init listener: the callback and its statuses.
package com.fyber.inneractive.sdk.external;

public interface OnFyberMarketplaceInitializedListener {
    enum FyberInitStatus { SUCCESSFULLY, FAILED_NO_KITS_DETECTED, FAILED, INVALID_APP_ID }

    void onFyberMarketplaceInitialized(FyberInitStatus status);
}
