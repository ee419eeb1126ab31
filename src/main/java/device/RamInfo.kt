package device

/**
 * Available and total RAM in bytes, the low-memory threshold and whether memory is low.
 */
data class RamInfo(val available: Long, val total: Long, val threshold: Long, val isLow: Boolean)
