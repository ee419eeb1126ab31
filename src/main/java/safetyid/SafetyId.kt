package safetyid

/**
 * The id an ad is reported under to the ad-safety check.
 */
data class SafetyId(val id: String)
