package purchases

import com.android.billingclient.api.Purchase

/** A purchases query's answer: the purchases Play holds. */
class PurchaseQueryResult(val purchases: List<Purchase>)
