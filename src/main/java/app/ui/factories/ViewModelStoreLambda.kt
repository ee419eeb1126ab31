/*
 * Kind 0 runs a HeaderMediaTypeLambda and casts its result to ViewModelStoreOwner, so that result
 * must be an owner or the cast throws. Every other kind returns target.a.h().
 */
package app.ui.factories

import androidx.lifecycle.ViewModelStoreOwner
import com.moloco.sdk.internal.h

/**
 * Two no-argument callbacks sharing one class, chosen by [kind].
 */
class ViewModelStoreLambda(
    val target: Any,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as HeaderMediaTypeLambda).invoke() as ViewModelStoreOwner
            else -> (target as h).a.h()
        }
    }
}
