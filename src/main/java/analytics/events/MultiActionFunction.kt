/*
 * Picks a behaviour from the action code: moving immediate events into the non-immediate pool with
 * direct SQL, doing nothing, logging an interstitial stream error, or reporting a failed purchase.
 */
package analytics.events

import logging.AdsLog
import androidx.sqlite.db.SupportSQLiteDatabase
import billinglog.BillingLog
import com.lorrafen.billing.unity.BillingUnityMessage
import java.util.logging.Level

/**
 * Function whose behaviour is selected by [action].
 */
class MultiActionFunction(val action: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (action) {
        0 -> {
            val statement = (value as SupportSQLiteDatabase)
                .compileStatement("UPDATE events SET immediate_event = 0 WHERE immediate_event = 1")
            // The compiled statement is closed in finally even if execute throws.
            try {
                statement.execute()
            } finally {
                statement.close()
            }
            null
        }
        1 -> Unit
        2 -> {
            val throwable = value as Throwable
            if (AdsLog.enabled) {
                AdsLog.delegate.log(Level.SEVERE, "Error received in stream EAInterstitialStateChanged", throwable)
            }
            Unit
        }
        else -> {
            val error = value as Throwable?
            BillingUnityMessage("ESBuyFailed").send()
            if (BillingLog.enabled) {
                BillingLog.delegate.log(
                    Level.WARNING,
                    "[Unity] error during purchase flow: " + error!!.stackTraceToString()
                )
            }
            Unit
        }
    }
}
