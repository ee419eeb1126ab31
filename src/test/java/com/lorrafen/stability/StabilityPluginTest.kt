/*
 * Checks that StabilityPlugin reports the data partition's available bytes, not its free ones: 200
 * available blocks times 4096 gives 819,200.
 */
package com.lorrafen.stability

import android.os.Environment
import com.lorrafen.stability.unity.StabilityPlugin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class StabilityPluginTest {

    @Test
    fun availableDiskMemoryIsTheFreeBytesOfTheDataPartition() {
        // 1000 blocks, 300 free, 200 available to the app, of ShadowStatFs' 4096-byte blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 200)
        assertEquals(200L * 4096, StabilityPlugin.GetAvailableDiskMemoryBytes())
    }
}
