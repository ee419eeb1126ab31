/*
 * Acts as one function object whose behavior is fixed by the type given at construction: 0 and 1
 * log a fixed message only when their logger is enabled, 2 takes a Throwable and does nothing
 * more, 3 sends the EContactSupport Unity message, and any other value filters a set. Each branch
 * first casts its argument, so a mismatched argument throws ClassCastException.
 */
package billing

import billinglog.BillingLog
import com.lorrafen.consent2.unity.ConsentPlugin
import com.lorrafen.unity.UnityMessage
import com.android.billingclient.api.BillingClient as ClientConnection
import com.lorrafen.billing.entity.PurchaseInfo
import synclog.SyncLog
import java.util.logging.Level

class ActionHandler(@JvmField val type: Int) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (type) {
            0 -> {
                arg as ClientConnection
                val log = BillingLog.logger
                val level = Level.FINE
                if (log.isEnabled) {
                    log.logger.log(level, "clientFlowable onComplete")
                }
                return Unit
            }

            1 -> {
                arg as Boolean
                val log = SyncLog.logger
                val level = Level.CONFIG
                if (log.isEnabled) {
                    log.logger.log(level, "[Sync] initial check passed detected")
                }
                return Unit
            }

            2 -> {
                arg as Throwable
                return Unit
            }

            3 -> {
                arg as Unit
                ConsentPlugin
                UnityMessage("EContactSupport").send()
                return Unit
            }

            else -> {
                // The result is a List, not a Set, which is why the reporting chain casts it to
                // List; an element that is not a PurchaseInfo throws.
                val set = arg as Set<*>
                // Keep only the entries that are not acknowledged yet.
                return set.filter { !(it as PurchaseInfo).isAcknowledged }
            }
        }
    }
}
