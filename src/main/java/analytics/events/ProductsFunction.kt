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

    override fun invoke(o: Any?): Any? = when (action) {
        0 -> {
            val statement = (o as SupportSQLiteDatabase).compileStatement("DELETE FROM events")
            try {
                statement.execute()
            } finally {
                statement.close()
            }
            null
        }
        // A null first element also counts as true, because null != UNKNOWN.
        1 -> ((o as Pair<*, *>).first as AgapConsentState?) != AgapConsentState.UNKNOWN
        2 -> BillingUnityMessage("ESProductsRequestFinished")
            .putProducts("products", o as List<*>)
        else -> (o as ConsentState).serviceConsents()[AnalyticsEvent.ETS] == true
    }
}
