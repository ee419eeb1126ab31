/*
 * Maps one value by kind: it forwards IAB consent to AmazonFragment, takes the first list entry,
 * passes the value to j2_2.a, or extracts an advertising ID.
 */
package ads.consent

import com.lorrafen.ads.fragmentation.AmazonFragment
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ogury.ad.internal.j2_2
import com.ogury.ad.internal.z7_2
import app.consent.IabConsent
import l0.ListEntry

public class ValueMapper(
  @JvmField val kind: Int,
) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> AmazonFragment.applyIabConsent(p1 as IabConsent?)
      1 -> {
        val list = p1 as List<*>
        // An empty list gives null.
        list.firstOrNull() as ListEntry?
      }
      2 -> j2_2.a(p1 as z7_2?)
      else -> {
        val info = p1 as AdvertisingIdClient.Info
        // A null ID becomes the literal string "unknown".
        info.id ?: "unknown"
      }
    }
  }
}
