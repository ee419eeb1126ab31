/*
 * Stores each consent value in the target holder, replacing the previous one.
 */
package functions

import app.consent.ConsentAds
import info.ConsentInfoHolder

/** Kind 2 keeps each ads consent in the factory's ConsentInfoHolder. */
class IndexedFunction(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (target as ConsentInfoHolder).consent = value as ConsentAds
        return Unit
    }
}
