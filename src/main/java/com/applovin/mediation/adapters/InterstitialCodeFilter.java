package com.applovin.mediation.adapters;

import predicates.Predicate;

public final class InterstitialCodeFilter implements Predicate {
    @Override // predicates.Predicate
    public final boolean test(Object obj) {
        return AmazonAdMarketplaceMediationAdapter.InterstitialListener.b((Integer) obj);
    }
}
