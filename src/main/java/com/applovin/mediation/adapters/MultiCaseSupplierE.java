/*
 * Returns, by caseId, either the Vungle adapter's deferred teardown result or the formatted value
 * of a DeviceInfo.
 */
package com.applovin.mediation.adapters;

import device.DeviceInfo;

import formatting.Formatter;

import kotlin.jvm.functions.Function0;

// Several no-argument functions merged into one class; caseId selects the body.
public final class MultiCaseSupplierE implements Function0 {
    public final int caseId;
    public final Object target;

    public MultiCaseSupplierE(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return VungleMediationAdapterS.runSuperOnDestroy((VungleMediationAdapterS) this.target);
            // Any id except 0 lands here, so the target must then be a DeviceInfo or the cast
            // fails.
            default:
                return Formatter.format(((DeviceInfo) this.target).value);
        }
    }
}
