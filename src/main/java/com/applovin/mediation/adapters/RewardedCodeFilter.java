/*
 * RxJava predicate that casts each item to Integer and defers the decision to
 * RewardedAdListener.b.
 */
package com.applovin.mediation.adapters;

import io.reactivex.functions.Predicate;

public final class RewardedCodeFilter implements Predicate {
    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        return AmazonAdMarketplaceMediationAdapter.RewardedAdListener.b((Integer) obj);
    }
}
