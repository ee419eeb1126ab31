package mediation

/** One rewarded mediator load: on or off, its timeout (ms) and the floor the ad must beat. */
data class LoaderConfig(val enabled: Boolean, val timeoutMillis: Long, val minFloor: Double)
