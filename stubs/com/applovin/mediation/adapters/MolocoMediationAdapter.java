// Stand-in for AppLovin MAX's Moloco adapter: the internal init and bid-token calls merged lambdas make; they do nothing.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoInitStatus;

public class MolocoMediationAdapter {
    public static void b(MolocoMediationAdapter adapter, long startTime, MaxAdapter.OnCompletionListener listener, MolocoInitStatus status) {
    }

    public static void h(MolocoMediationAdapter adapter, MaxSignalCollectionListener listener, String token, MolocoAdError.ErrorType errorType) {
    }
}
