// Stand-in for Meta Audience Network's AdSettings: keeps the test-mode switch and the data processing options.
package com.facebook.ads

object AdSettings {
    var isTestMode = false
        private set

    @JvmStatic
    fun setTestMode(testMode: Boolean) {
        isTestMode = testMode
    }

    var dataProcessingOptions: List<String> = emptyList()
        private set

    @JvmStatic
    fun setDataProcessingOptions(options: Array<String>, country: Int, state: Int) {
        dataProcessingOptions = options.toList()
    }

    @JvmStatic
    fun setDataProcessingOptions(options: Array<String>) {
        dataProcessingOptions = options.toList()
    }
}
