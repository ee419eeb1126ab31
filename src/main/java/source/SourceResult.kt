package source

/** What the attribution source tracker reports. */
sealed interface SourceResult

/** The source is known: [value] is its name. */
data class Success(val value: String) : SourceResult
