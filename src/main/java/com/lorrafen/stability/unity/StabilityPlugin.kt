/*
 * Returns to Unity the available byte count from the disk info of the shared StabilityService
 * instance.
 */
package com.lorrafen.stability.unity

import stability.StabilityService

/**
 * Unity entry point for stability info.
 */
object StabilityPlugin {

    val stabilityService: StabilityService =
        StabilityService.instance

    @JvmStatic
    fun GetAvailableDiskMemoryBytes(): Long {
        return stabilityService.getDiskInfo().available
    }
}
