/*
 * Picks a behaviour from the action code: wiping the events table with SQL, testing consent, or
 * adding products to a message. The last branch is true only when the ETS consent is exactly true,
 * so a missing entry gives false.
 */
package analytics.events

import agap.AgapConsentState
import androidx.sqlite.db.SupportSQLiteDatabase
import app.consent.ConsentState
import com.lorrafen.billing.unity.BillingUnityMessage
import providers.AnalyticsEvent

/**
 * Function whose behaviour is selected by [action].
 */
class ProductsFunction(val action: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (action) {
        0 -> {
            val statement = (value as SupportSQLiteDatabase).compileStatement("DELETE FROM events")
            try {
                statement.execute()
            } finally {
                statement.close()
            }
            null
        }
        // A null first element also counts as known, because only UNKNOWN gives false.
        1 -> ((value as Pair<*, *>).first as AgapConsentState?) != AgapConsentState.UNKNOWN
        2 -> BillingUnityMessage("ESProductsRequestFinished")
            .putProducts("products", value as List<*>)
        else -> (value as ConsentState).serviceConsents()[AnalyticsEvent.ETS] == true
    }
}
