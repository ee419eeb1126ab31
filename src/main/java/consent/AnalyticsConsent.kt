/*
 * Holds each analytics purpose with whether it is granted, and prints that map as its text form.
 */
package consent

import analyticsconsent.AnalyticsPurpose

/** The analytics consent: each purpose and whether it is granted. */
class AnalyticsConsent(private val purposes: Map<AnalyticsPurpose, Boolean>) {
    fun purposes() = purposes

    override fun toString() = "AnalyticsConsent$purposes"
}
