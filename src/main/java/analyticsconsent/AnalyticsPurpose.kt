package analyticsconsent

/** A purpose that analytics consent is given for. */
enum class AnalyticsPurpose { ETS }
