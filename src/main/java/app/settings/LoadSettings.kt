package app.settings

/** How a load cycle retries: the waits after each failed load, in ms; when they run out, it stops. */
data class LoadSettings(val retryDelaysMillis: List<Long> = listOf(5_000L, 15_000L, 30_000L))
