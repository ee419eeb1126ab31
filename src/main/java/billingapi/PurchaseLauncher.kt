/*
 * Declares launching a purchase of a given type, and launching a subscription, each returning a
 * Completable.
 */
package billingapi

import android.app.Activity
import io.reactivex.Completable

/** Launches Play's purchase flows. */
interface PurchaseLauncher {

    fun launchPurchase(activity: Activity, productId: String, type: String): Completable

    fun launchSubscription(activity: Activity, productId: String): Completable
}
