/*
 * Maps values for four unrelated callbacks chosen by caseIndex: collecting table ids from a
 * statement, naming a rate-dialog event, testing a purchase, and checking consent for any case
 * number above 2.
 */
package androidx.room

import androidx.sqlite.SQLiteStatement
import com.android.billingclient.api.Purchase
import com.lorrafen.rate.unity.RateDialogPlugin
import app.consent.PrivacyConsentState

class v_2(
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // Room's invalidation check: the ids of the tables its statement reads as updated.
            val statement = p1 as SQLiteStatement
            // Each step reads one row; column 0 is narrowed from Long to Int, and duplicate ids
            // collapse into one entry in the set.
            buildSet { while (statement.step()) add(statement.getLong(0).toInt()) }
        }

        1 -> {
            p1 as Int
            val plugin = RateDialogPlugin

            when (p1) {
                1 -> "shown"
                2 -> "closed"
                3 -> "rated"
                4 -> "canceled"
                else -> "UNKNOWN"
            }
        }

        2 -> {
            // Returns true only for an unacknowledged, non-pending purchase, and a missing
            // acknowledged key counts as acknowledged. For example, acknowledged=false with
            // purchaseState=1 gives true, while purchaseState=4 gives false.
            p1 as Purchase
            // purchaseState 4 counts as pending, anything else as purchased
            p1.c.optBoolean("acknowledged", true).not() &&
                    (if (p1.c.optInt("purchaseState", 1) != 4) 1 else 2) == 1
        }
        else -> {
            p1 as PrivacyConsentState
            p1 != PrivacyConsentState.UNKNOWN
        }
    }
}
