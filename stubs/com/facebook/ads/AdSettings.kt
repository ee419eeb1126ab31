// Stand-in for Meta Audience Network's AdSettings: keeps the test-mode switch.
package com.facebook.ads

object AdSettings {
    var isTestMode = false
        private set

    @JvmStatic
    fun setTestMode(testMode: Boolean) {
        isTestMode = testMode
    }
}
