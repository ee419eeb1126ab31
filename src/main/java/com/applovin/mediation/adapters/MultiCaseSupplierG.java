/*
 * By caseId, finishes the ironSource adapter's deferred teardown, asks a ReporterProvider for its
 * AnrMonitor, or returns d8_2.e of the target for any other id.
 */
package com.applovin.mediation.adapters;

import app.anr.AnrMonitor;
import reporting.ReporterProvider;

import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

// Several no-argument functions merged into one class; caseId selects the body.
public final class MultiCaseSupplierG implements Function0 {
    public final int caseId;
    public final Object target;

    public MultiCaseSupplierG(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int id = this.caseId;
        Object obj = this.target;
        switch (id) {
            case 0:
                return IronSourceMediationAdapterS.runSuperOnDestroy((IronSourceMediationAdapterS) obj);
            case 1:
                // The provider's invoke result is cast to AnrMonitor, so any other result type
                // fails here with ClassCastException.
                return (AnrMonitor) ((ReporterProvider) obj).invoke();
            default:
                return d8_2.e((d8_2) obj);
        }
    }
}
