/*
 * Keeps a Play purchase as its raw JSON, its signature and its product type. isAcknowledged reads
 * the JSON again on every access.
 */
package com.lorrafen.billing.entity

import com.android.billingclient.api.Purchase
import org.json.JSONObject

/**
 * A purchase as the app stores and reports it: Play's JSON, its signature and the product type.
 */
data class PurchaseInfo(val json: String, val signature: String, val type: String) {

    /**
     * A missing "acknowledged" key gives false. JSON that isn't an object throws JSONException.
     */
    val isAcknowledged: Boolean get() = JSONObject(json).optBoolean("acknowledged")

    companion object {
        // Only subscriptions carry autoRenewing in Play's purchase JSON.
        fun wrap(purchase: Purchase) = PurchaseInfo(
            purchase.originalJson, purchase.signature,
            if (purchase.c.has("autoRenewing")) "subs" else "inapp"
        )
    }
}
