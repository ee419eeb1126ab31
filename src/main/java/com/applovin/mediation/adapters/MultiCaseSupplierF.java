/*
 * Picks by caseId among the InMobi adapter's deferred teardown, a conditional ID refresh on a
 * ConsentManagerImpl, and a d8_2.d call whose result is returned.
 */
package com.applovin.mediation.adapters;

import com.ogury.ad.internal.d8_2;

import kotlin.Unit;

import app.consent.ConsentManagerImpl;

import kotlin.jvm.functions.Function0;

import region.RegionSource;

// Several no-argument functions merged into one class; caseId selects the body.
public final class MultiCaseSupplierF implements Function0 {
    public final int caseId;
    public final Object target;

    public MultiCaseSupplierF(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return InMobiMediationAdapterS.runSuperOnDestroy((InMobiMediationAdapterS) this.target);
            case 1:
                ConsentManagerImpl manager = (ConsentManagerImpl) this.target;
                // IDs are updated only when the region came from the server; for any other region
                // source this case just returns Unit.
                if (manager.getRegionManager().getRegionSource() == RegionSource.SERVER) {
                    manager.updateIdentificationIds();
                }
                return Unit.INSTANCE;
            // Every id other than 0 and 1 ends here, with the target cast to d8_2.
            default:
                return d8_2.d((d8_2) this.target);
        }
    }
}
