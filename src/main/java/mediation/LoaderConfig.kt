package mediation

/** One rewarded mediator load: on or off, its timeout (ms), the floor the ad must beat and the ad unit. */
data class LoaderConfig(val enabled: Boolean, val timeoutMillis: Long, val minFloor: Double, val adUnit: String = "")
