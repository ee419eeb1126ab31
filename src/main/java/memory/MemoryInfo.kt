/*
 * Reads the system's ActivityManager memory snapshot into an immutable value. It holds the
 * available bytes, the total bytes and the low-memory flag.
 */
package memory

import android.app.ActivityManager
import android.content.Context

/** The device's free and total memory, and whether the system counts it as low. */
data class MemoryInfo(val availableBytes: Long, val totalBytes: Long, val isLowMemory: Boolean)

/**
 * Fills a fresh ActivityManager.MemoryInfo on each call, so every call returns a new snapshot.
 */
fun getMemoryInfo(context: Context): MemoryInfo {
    val info = ActivityManager.MemoryInfo()
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
    return MemoryInfo(info.availMem, info.totalMem, info.lowMemory)
}
