package mediation

/**
 * One mediator load, with its timeout in milliseconds when it has one.
 */
data class LoadRequest(val hasTimeout: Boolean, val timeout: Long)
