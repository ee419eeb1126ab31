/*
 * Returns one of three values from the stored target: the Ogury adapter's deferred teardown
 * result, an AsyncListDiffer for a ListHolder, or, for every other id, a cached Completable that
 * loads through a VendorListRepository. The last case only assembles RxJava operators; its
 * callable does not run until something subscribes to the returned CompletableCache.
 */
package com.applovin.mediation.adapters;

import androidx.recyclerview.widget.AsyncListDiffer;

import billing.FunctionConsumer;

import app.consent.privacysettings.PrivacyActionHandler;

import io.reactivex.internal.operators.completable.CompletableCache;
import io.reactivex.internal.operators.completable.CompletableFromSingle;

import lists.ListHolder;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;

import vendorlist.VendorListRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.functions.Function0;

// Several no-argument functions merged into one class; caseId selects the body.
public final class MultiCaseSupplierC implements Function0 {
    public final int caseId;
    public final Object target;

    public MultiCaseSupplierC(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return OguryPresageMediationAdapterS.runSuperOnDestroy((OguryPresageMediationAdapterS) this.target);
            case 1:
                ListHolder listHolder = (ListHolder) this.target;
                // listHolder is given twice: as itself and through its items field.
                return new AsyncListDiffer(listHolder, listHolder.items);
            default:
                VendorListRepository controller = (VendorListRepository) this.target;
                com.facebook.g supplier = new com.facebook.g(controller, 1);
                // SingleFromCallable calls the g supplier on each subscription; the
                // CompletableCache at the end makes all subscribers share a single upstream run.
                SingleFromCallable emitter = new SingleFromCallable<>(supplier);
                PrivacyActionHandler handler = new PrivacyActionHandler(controller, 4);
                com.applovin.impl.sdk.ad.m_2 mapper = new com.applovin.impl.sdk.ad.m_2(handler, 7);
                // Results are mapped through m_2 around PrivacyActionHandler, then moved to the
                // Android main thread before the error hook sees them.
                Single scheduled = new SingleMap<>(emitter, mapper).observeOn(AndroidSchedulers.mainThread());
                androidx.room.s_2 status = new androidx.room.s_2(7);
                FunctionConsumer transformer = new FunctionConsumer(status, 3);
                // SingleDoOnError runs the FunctionConsumer on failure but still passes the error
                // downstream, so the cached Completable also ends with that error and replays it
                // to later subscribers.
                SingleDoOnError filtered = new SingleDoOnError<>(scheduled, transformer);
                CompletableFromSingle wrapper = new CompletableFromSingle<>(filtered);
                return new CompletableCache(wrapper);
        }
    }
}
