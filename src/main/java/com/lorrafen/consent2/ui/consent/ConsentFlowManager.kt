/*
 * Wraps ConsentManagerImpl for the consent view model. The manager's RxJava 2 streams are
 * converted to RxJava 3 through RxJavaBridge.
 */
package com.lorrafen.consent2.ui.consent

import app.consent.ConsentManagerImpl
import consent.ConsentScreen
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The consent manager as the consent screens use it: its steps and region detection, on RxJava 3.
 */
class ConsentFlowManager(val manager: ConsentManagerImpl) {

    /**
     * Converted once, at construction. Every subscriber shares the manager's underlying subject.
     */
    val resultSubject: Observable<ConsentScreen> = RxJavaBridge.toV3Observable(manager.resultSubject)

    /**
     * Returns the manager's region manager anew on each access.
     */
    val regionSource get() = manager.regionManager

    /** Region detection, 3 s at most; the known region stands on failure. */
    fun detectRegion(): Completable = RxJavaBridge.toV3Completable(manager.detectRegionWithTimeout())

    fun hasAdsConsentAccepted() = manager.hasAdsConsentAccepted()
}
