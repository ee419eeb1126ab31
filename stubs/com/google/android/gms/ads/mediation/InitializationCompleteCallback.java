// Stand-in for Google Mobile Ads' InitializationCompleteCallback, handed on by the merged lambda ad.mediation.MediationTask kind 0.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
}
