/*
 * Declares a stream of connected billing clients for the billing tasks to run on.
 */
package billing

import com.android.billingclient.api.BillingClient
import io.reactivex.Flowable

/** The connected billing clients, as the billing tasks run on them (androidx.room.i kind 4); nothing builds one yet. */
interface BillingConnection {
    val clientSource: Flowable<BillingClient>
}
