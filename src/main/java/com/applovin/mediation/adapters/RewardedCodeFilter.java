package com.applovin.mediation.adapters;

import predicates.Predicate;

public final class RewardedCodeFilter implements Predicate {
    @Override // predicates.Predicate
    public final boolean test(Object obj) {
        return AmazonAdMarketplaceMediationAdapter.RewardedAdListener.b((Integer) obj);
    }
}
