// Stand-in for Google Play Billing: answers unpaid (no products or purchases, flows cancelled) unless a test sets it.
package com.android.billingclient.api

import android.app.Activity
import org.json.JSONObject

class BillingResult(val responseCode: Int)

/** A purchase as Play reports it: its JSON and the signature of that JSON. */
class Purchase(val originalJson: String, val signature: String) {
    val c = JSONObject(originalJson)
    val products: List<String> get() = listOf(c.optString("productId"))
    val purchaseToken: String? get() = c.optString("purchaseToken").ifEmpty { null }
    val isAcknowledged: Boolean get() = c.optBoolean("acknowledged")
    val purchaseState: Int get() = c.optInt("purchaseState", 1)
    fun c(): String? = purchaseToken
    override fun toString() = "Purchase. Json: $originalJson"
}

class ProductDetails(val productId: String, val productType: String, val price: String)

class ConsumeParams { var purchaseToken: String? = null }

class AcknowledgePurchaseParams { lateinit var purchaseToken: String }

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class BillingClient(val listener: PurchasesUpdatedListener) {

    /**
     * Calls back with code 0 at once on the caller's thread, with no connection to Play; Play
     * Billing reports setup later through its state listener.
     */
    fun startConnection(onSetup: (BillingResult) -> Unit) = onSetup(BillingResult(0))

    fun queryProductDetailsAsync(ids: List<String>, onResult: (BillingResult, List<ProductDetails>) -> Unit) =
        onResult(BillingResult(0), products.filter { it.productId in ids })

    /** The flow ends with nextPurchase when a test set one, else the user cancels (code 1). */
    fun launchBillingFlow(activity: Activity, productId: String, type: String): BillingResult {
        launched += productId
        val purchase = nextPurchase.also { nextPurchase = null }
        // The listener runs before this returns, with the queued purchase or code 1; in Play
        // Billing the update comes later, after the user acts in Play's purchase screen.
        listener.onPurchasesUpdated(BillingResult(if (purchase == null) 1 else 0), purchase?.let { listOf(it) })
        return BillingResult(0)
    }

    fun queryPurchasesAsync(type: String, onResult: (BillingResult, List<Purchase>) -> Unit) =
        onResult(BillingResult(0), ArrayList(purchases[type].orEmpty()))

    fun consume(listener: ConsumeResponseListener, params: ConsumeParams) {
        val owned = purchases.values.any { list -> list.removeIf { it.purchaseToken == params.purchaseToken } }
        listener.onConsumeResponse(BillingResult(if (owned) 0 else 8), params.purchaseToken.orEmpty())
    }

    fun acknowledge(params: AcknowledgePurchaseParams, onAcknowledged: (BillingResult) -> Unit) {
        acknowledged += params.purchaseToken
        onAcknowledged(BillingResult(0))
    }

    companion object {
        // Set by tests only.
        val products = ArrayList<ProductDetails>()
        val purchases = HashMap<String, MutableList<Purchase>>()
        var nextPurchase: Purchase? = null
        val launched = ArrayList<String>()
        val acknowledged = ArrayList<String>()
    }
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}
