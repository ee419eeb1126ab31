/*
 * Concatenates in-app purchases and then subscription purchases, keeping duplicates; two empty
 * lists give an empty list.
 */
package purchasequery

import com.android.billingclient.api.Purchase

/** Merges the in-app and the subscription purchases into one list. */
class PurchaseListMerger : (List<Purchase>, List<Purchase>) -> List<Purchase> {
    override fun invoke(inapp: List<Purchase>, subs: List<Purchase>): List<Purchase> = inapp + subs
}
