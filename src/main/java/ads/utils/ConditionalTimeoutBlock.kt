/*
 * Wraps a suspending block so callers can run it with a given scope.
 */
package ads.utils

import kotlinx.coroutines.CoroutineScope

class ConditionalTimeoutBlock(private val block: suspend (CoroutineScope) -> Any?) {

    suspend operator fun invoke(scope: CoroutineScope): Any? = block(scope)

}
