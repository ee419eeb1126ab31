package billing

import com.android.billingclient.api.BillingClient
import io.reactivex.Flowable

/** The connected billing clients, as the billing tasks run on them (androidx.room.i kind 4); nothing in the first commit builds one. */
interface BillingConnection {
    val clientSource: Flowable<BillingClient>
}
