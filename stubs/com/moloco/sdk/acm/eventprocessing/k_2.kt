// Stand-in for a Moloco SDK internal (acm event processing, k_2) and its suspend step k_2$a that the merged lambda
// androidx.activity.SwitchRunnable (type 10) launches in its scope; the step does nothing.
package com.moloco.sdk.acm.eventprocessing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class k_2(@JvmField val d: CoroutineScope)

class `k_2$a`(val processor: k_2, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
