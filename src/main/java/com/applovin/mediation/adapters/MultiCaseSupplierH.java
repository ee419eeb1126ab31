/*
 * Wraps the adapter's superclass destroy as a Kotlin no-argument function. invoke casts target to
 * the adapter class and returns runSuperOnDestroy's result; a target of another type throws
 * ClassCastException.
 */
package com.applovin.mediation.adapters;

import kotlin.jvm.functions.Function0;

// No-argument functions merged into one class; caseId selects the body (case 0: MintegralMediationAdapterS.onDestroy).
public final class MultiCaseSupplierH implements Function0<Object> {
    public final int caseId;
    public final Object target;

    public MultiCaseSupplierH(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override
    public Object invoke() {
        return MintegralMediationAdapterS.runSuperOnDestroy((MintegralMediationAdapterS) this.target);
    }
}
