/*
 * Reads the rate dialog's state from its SharedPreferences; RateDialogController writes
 * "rate_is_disabled" and "rate_version" through the same prefs.
 */
package rate

import android.content.SharedPreferences
import app.dto.RateConfigDto

/**
 * The rate dialog's stored state: "rate_count" (calls counted), "rate_is_disabled" (rated) and
 * "rate_version" (the config version the user declined).
 */
class RateChecker(val prefs: SharedPreferences) {

    /**
     * A missing key reads as 0.
     */
    val rateCount: Int get() = prefs.getInt("rate_count", 0)

    /** False once the user has declined this version of the dialog. */
    fun canShow(config: RateConfigDto): Boolean = prefs.getString("rate_version", null) != config.version.toString()
}
