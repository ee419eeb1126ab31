/*
 * RxJava predicate that casts each item to Integer and defers the decision to
 * InterstitialListener.b.
 */
package com.applovin.mediation.adapters;

import io.reactivex.functions.Predicate;

public final class InterstitialCodeFilter implements Predicate {
    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        return AmazonAdMarketplaceMediationAdapter.InterstitialListener.b((Integer) obj);
    }
}
