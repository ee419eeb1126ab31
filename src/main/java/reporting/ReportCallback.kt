/*
 * Handles the report's result. On error it logs and marks nothing, so every entry stays eligible
 * to be sent again. On success it reads the reported tokens and adds the matching PurchaseInfo
 * entries to sender.reported.
 */
package reporting

import com.google.gson.JsonParser
import com.lorrafen.billing.entity.PurchaseInfo
import io.reactivex.functions.BiConsumer
import java.util.logging.Level
import org.json.JSONObject
import reportlog.Reporter

/**
 * Matches the report's answer ({"reported": [purchase tokens]}) to the [entries] that were sent: those the
 * server took are marked reported in the [sender], so they are not sent again in this session.
 */
class ReportCallback(private val sender: ReportSender, private val entries: List<*>) : BiConsumer<Any?, Throwable?> {
    override fun accept(answer: Any?, error: Throwable?) {
        if (error != null) {
            if (Reporter.logger.enabled) Reporter.logger.delegate.log(Level.WARNING, "ReportApi. Report failed: ${error.message}")
            return
        }
        // An answer without the list takes none.
        val tokens = runCatching { JsonParser.parseString(answer as String).asJsonObject.getAsJsonArray("reported").map { it.asString } }
            .getOrDefault(emptyList())
        // Entries that are not PurchaseInfo never match; e.g. entries with tokens a and b and an
        // answer of ["a"] mark only a, which is logged as "Reported 1 of 2".
        val reported = entries.filterIsInstance<PurchaseInfo>().filter { JSONObject(it.json).optString("purchaseToken") in tokens }
        sender.reported.addAll(reported)
        if (Reporter.logger.enabled) Reporter.logger.delegate.log(Level.FINE, "ReportApi. Reported ${reported.size} of ${entries.size}")
    }
}
