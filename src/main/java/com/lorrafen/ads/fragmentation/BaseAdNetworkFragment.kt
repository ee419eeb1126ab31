/*
 * Base for each ad network's consent adapter. The three consumer slots default to null, so a
 * network supplies only the ones it handles. initCompletable is the one piece of state that code
 * elsewhere must complete for isInitialized to turn true.
 */
package com.lorrafen.ads.fragmentation

import ads.consent.ConsentAdapter
import android.content.Context
import app.consent.ConsentAds
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.Mediator
import io.reactivex.subjects.CompletableSubject

/**
 * A network's consent adapter: no consumer unless the network overrides it. [initCompletable]
 * completes once the network's SDK is initialized.
 */
abstract class BaseAdNetworkFragment(override val adNetwork: AdNetwork, val context: Context) : ConsentAdapter {

    override val iabConsentConsumer: ((ConsentAds) -> Unit)? = null

    override val boolConsentConsumer: ((Boolean) -> Unit)? = null

    override val enableTesting: ((Boolean) -> Unit)? = null

    val initCompletable: CompletableSubject = CompletableSubject.create()

    /**
     * hasComplete stays true once the subject has completed. A subject ended with an error reports
     * false.
     */
    fun isInitialized(): Boolean = initCompletable.hasComplete()

    /**
     * Every network has priority 0 unless it overrides this.
     */
    override fun determineConsentPriority(mediator: Mediator): Int = 0
}
