// Stand-in for the Smaato SDK's Google advertising info (an SDK internal), which the merged lambda androidx.compose.foundation.a_2
// reads; it holds nothing, so ad tracking is not limited.
package com.smaato.sdk.core.datacollector;

public class GoogleAdvertisingClientInfo {
    public boolean isLimitAdTrackingEnabled() {
        return false;
    }
}
