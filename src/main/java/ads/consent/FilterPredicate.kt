/*
 * Selects by kind: 0 forwards a test flag to BidMachineFragment, and 1 reports whether an Option
 * is Some.
 */
package ads.consent

import com.lorrafen.ads.fragmentation.BidMachineFragment
import app.prefs.Option
import app.prefs.Some
import app.consent.PrivacyConsentState

public class FilterPredicate(
  @JvmField val kind: Int,
) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> BidMachineFragment.applyEnableTesting(p1 as Boolean?)
      1 -> {
        val option = p1 as Option<*>
        option is Some<*>
      }
      else -> {
        // Destructures the pair's first component, so the result is true for every state except
        // UNKNOWN.
        val (status) = p1 as Pair<PrivacyConsentState, *>
        status != PrivacyConsentState.UNKNOWN
      }
    }
  }
}
