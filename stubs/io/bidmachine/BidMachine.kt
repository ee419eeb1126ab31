// Stand-in for BidMachine SDK's BidMachine: keeps the test-mode switch.
package io.bidmachine

object BidMachine {
    var isTestMode = false
        private set

    @JvmStatic
    fun setTestMode(testMode: Boolean) {
        isTestMode = testMode
    }

    @JvmStatic
    fun d(key: String): Any? = null

    @JvmStatic
    fun g(enabled: Boolean): Any? = null
}
