package analytics.events

import analytics.AnalyticsEvent
import androidx.sqlite.SQLiteConnection
import com.lorrafen.billing.unity.BillingUnityMessage
import preference.Preference
import services.ServiceStates

/**
 * Function whose behaviour is selected by [action].
 */
class ProductsFunction(val action: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (action) {
        0 -> {
            val statement = (o as SQLiteConnection).prepare("DELETE FROM events")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            null
        }
        // A null first element also counts as true, because null != UNKNOWN.
        1 -> ((o as Pair<*, *>).first as Preference?) != Preference.UNKNOWN
        2 -> BillingUnityMessage("ESProductsRequestFinished")
            .putProducts("products", o as List<*>)
        else -> (o as ServiceStates).states()[AnalyticsEvent.ETS] == true
    }
}
