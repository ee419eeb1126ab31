/*
 * Turns one argument into a result chosen by kind, and each branch casts its argument first, so an
 * argument of the wrong type throws ClassCastException.
 */
package ads.consent

import com.lorrafen.ads.fragmentation.InMobiFragment
import app.consent.ConsentState
import providers.AnalyticsEvent as AnalyticsService

public class BoolMapper(
  @JvmField val kind: Int,
) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> InMobiFragment.applyTestMode(p1 as Boolean)
      1 -> {
        p1 as Boolean
        Unit
      }
      2 -> {
        p1 as Boolean
      }
      else -> {
        val state = p1 as ConsentState
        // This is true only when the ETS entry exists and is true; a missing or false entry gives
        // false.
        state.serviceConsents()[AnalyticsService.ETS] == true
      }
    }
  }
}
