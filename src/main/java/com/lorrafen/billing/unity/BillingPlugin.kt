/*
 * Unity's billing calls, each going to the single BillingManager. buy reports failures through
 * MultiActionFunction(3). Product details go back to Unity as a BillingEvent. Calls whose results
 * Unity doesn't need subscribe with empty handlers.
 */
package com.lorrafen.billing.unity

import analytics.events.MultiActionFunction
import analytics.events.ProductsFunction
import billing.BillingManager
import com.lorrafen.unity.ActivityProvider
import events.BillingEvent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import purchases.PurchaseRestorer

/**
 * Another name for BillingEvent, used for the cast in requestProducts.
 */
typealias BillingUnityMessage = BillingEvent

/**
 * The calls Unity makes to billing; answers come back as Unity messages.
 */
object BillingPlugin {

    /**
     * Read on every call. The !! throws NullPointerException if no manager exists yet.
     */
    private val manager get() = BillingManager.instance!!

    /** Buys a product of the type ("inapp" or "subs"); the outcome comes from the purchase update. With no activity it fails at once. */
    @JvmStatic
    fun buy(productId: String, type: String) {
        val activity = ActivityProvider.getActivity() ?: return run { MultiActionFunction(3)(IllegalStateException("No activity")) }
        // Success needs no handling here, since the purchase update reports the outcome. Only a
        // failure to launch is sent on.
        manager.launchPurchase(activity, productId, type).subscribe({}, { MultiActionFunction(3)(it) })
    }

    /** Consumes the first cached purchase of the product. */
    @JvmStatic
    fun consume(productId: String) {
        // Both the result and any error are dropped, so Unity gets no answer either way.
        manager.consumeProduct(productId).subscribe({}, {})
    }

    /** Sends ESProductsRequestFinished with the details of the products (a JSON array of ids; none when it is not one). */
    @JvmStatic
    fun requestProducts(productIds: String) {
        val ids = try {
            // Example: ["gems_10","vip"] gives a two-id list, and malformed JSON falls to the
            // catch, which yields an empty list.
            JSONArray(productIds).let { array -> ArrayList((0 until array.length()).map(array::getString)) }
        } catch (e: JSONException) {
            ArrayList()
        }
        // A failed query is dropped, so no message reaches Unity.
        manager.queryDetails(ids).subscribe({ (ProductsFunction(2)(it) as BillingUnityMessage).send() }, {})
    }

    /**
     * Each call uses a new PurchaseRestorer over the same manager.
     */
    @JvmStatic
    fun restore() = PurchaseRestorer(manager).restore()

    /** Adds the entries of a JSON object to the billing parameters; a string that isn't one changes nothing. */
    @JvmStatic
    fun updateParams(json: String) {
        val params = try { JSONObject(json) } catch (e: JSONException) { return }
        // Values stay as org.json types, so a nested object stays a JSONObject. The LinkedHashMap
        // keeps the order that keys() gives.
        manager.updateParams(params.keys().asSequence().associateWithTo(LinkedHashMap()) { params.get(it) })
    }
}
