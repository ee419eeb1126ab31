package placement

/**
 * The placement an ad is loaded and shown for.
 */
data class Placement(val name: String)
