/*
 * Returns its target cast to Fragment; a target that is not a fragment throws ClassCastException.
 */
package consentui

import androidx.fragment.app.Fragment

/** Kind 1: gives [target], the fragment itself. */
class FragmentLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = target as Fragment
}
