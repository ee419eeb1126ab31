package device

/**
 * Free and total bytes of a disk partition.
 */
data class DiskInfo(val available: Long, val total: Long)
