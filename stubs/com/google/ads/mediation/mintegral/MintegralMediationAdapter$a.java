// Stand-in for the Google Mobile Ads Mintegral adapter's init listener, built by the merged lambda ad.mediation.MediationTask kind 0.
package com.google.ads.mediation.mintegral;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public class MintegralMediationAdapter$a {
    public MintegralMediationAdapter$a(InitializationCompleteCallback callback) {
    }
}
