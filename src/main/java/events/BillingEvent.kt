/*
 * Builds a named message from ordered parameters and sends it. putProducts stores products as a
 * JSON array of id, type and price. send copies each parameter into the message in insertion
 * order, turning a Purchase into a JSON object built from its raw JSON.
 */
package events

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lorrafen.unity.UnityMessage
import org.json.JSONArray
import org.json.JSONObject

/**
 * A billing event for Unity: its name and parameters; a purchase goes as its JSON.
 */
open class BillingEvent(val name: String) {

    val params = LinkedHashMap<String, Any?>()

    fun putProducts(key: String, products: List<*>) = apply {
        params[key] = JSONArray(products.map {
            // Every item must be a ProductDetails; any other type throws ClassCastException.
            val details = it as ProductDetails
            JSONObject().put("productId", details.productId).put("type", details.productType).put("price", details.price)
        })
    }

    fun send() {
        val message = UnityMessage(name)
        for ((key, value) in params) message.put(key, if (value is Purchase) JSONObject(value.originalJson) else value)
        message.send()
    }
}

class CustomEvent(name: String, flags: Int) : BillingEvent(name)

class ESConsumeTransactionFinished(name: String, purchase: Purchase) : BillingEvent(name) {
    /**
     * The purchase is stored raw under "purchase" and only becomes JSON at send time.
     */
    init { params["purchase"] = purchase }
}
