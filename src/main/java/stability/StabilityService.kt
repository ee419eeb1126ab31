/*
 * Reads the free and total space of the data partition through StatFs on every call, from one
 * shared instance created when the companion loads.
 */
package stability

import android.os.Environment
import android.os.StatFs
import device.DiskInfo

/**
 * Reads the device's stability figures.
 */
class StabilityService {

    companion object {
        val instance = StabilityService()
    }

    /** Free and total bytes of the data partition. */
    fun getDiskInfo(): DiskInfo {
        val stat = StatFs(Environment.getDataDirectory().path)
        return DiskInfo(stat.availableBytes, stat.totalBytes)
    }
}
