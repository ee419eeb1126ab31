/*
 * Chooses by caseId among finishing the Smaato adapter's deferred teardown, building WebScreenArgs
 * from a WebFragment's arguments and its primary and secondary fields, and returning the target
 * itself unchanged.
 */
package com.applovin.mediation.adapters;

import kotlin.jvm.functions.Function0;

import web.WebFragment;
import web.WebScreenArgs;

// Several no-argument functions merged into one class; caseId selects the body.
public final class MultiCaseSupplierD implements Function0 {
    public final int caseId;
    public final Object target;

    public MultiCaseSupplierD(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return SmaatoMediationAdapterS.runSuperOnDestroy((SmaatoMediationAdapterS) this.target);
            case 1:
                WebFragment fragment = (WebFragment) this.target;
                String url = fragment.requireArguments().getString("KEY_URL");
                // A missing KEY_URL or KEY_TITLE becomes an empty string, so WebScreenArgs gets no
                // null text; requireArguments throws if the fragment has no arguments bundle.
                if (url == null) {
                    url = "";
                }
                String string = fragment.requireArguments().getString("KEY_TITLE");
                return new WebScreenArgs(url, string != null ? string : "", fragment.primary, fragment.secondary);
            default:
                // Any id other than 0 or 1 returns the stored object as is.
                return this.target;
        }
    }
}
