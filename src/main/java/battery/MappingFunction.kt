/*
 * Stateless value mappers chosen by kind. They cover power intents to Booleans, CSV lines to label
 * and number pairs, and several pass-through or wrapping cases.
 */
package battery

import android.content.Intent

import com.ogury.ad.internal.q5_2

import rxutils.ValueHolder

import vendorlist.VendorListState

/**
 * Function whose branch is picked by [kind].
 */
class MappingFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Only ACTION_POWER_CONNECTED maps to true, so a disconnect intent becomes false.
            0 -> {
                val intent = value as Intent
                intent.action == Intent.ACTION_POWER_CONNECTED
            }
            1 -> {
                // Parses a "number,label" line into (label, number); null if malformed.
                val line = value as String
                val parts = line.split(",")
                var pair: Pair<String, Double>? = null
                // "3.5, apples" gives ("apples", 3.5) and "4," gives ("", 4.0). "x,apples" and
                // "1,2,3" give null.
                if (parts.size == 2) {
                    val number = parts[0].trim().toDoubleOrNull()
                    val label = parts[1].trim()
                    if (number != null) {
                        pair = Pair(label, number)
                    }
                }
                pair
            }
            // A null value throws here.
            2 -> value as Boolean
            3 -> q5_2.a(value as com.ogury.ad.internal.c_2)
            else -> ValueHolder(value as VendorListState)
        }
    }
}
