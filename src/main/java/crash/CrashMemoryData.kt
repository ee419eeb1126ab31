package crash

import device.DiskInfo
import device.RamInfo

/**
 * The device's memory and disk at the time of a crash.
 */
data class CrashMemoryData(val ram: RamInfo, val disk: DiskInfo)
