/*
 * Runs each block on threadConfig.dispatcher with one AppLovinSdk instance, created lazily on
 * first use and then reused.
 */
package maxsdk

import com.applovin.sdk.AppLovinSdk
import kotlinx.coroutines.withContext
import threading.ThreadConfig

/** The MAX SDK instance, called on the thread the config names. */
class MaxSdkProvider(private val threadConfig: ThreadConfig) {
    private val sdk by lazy { AppLovinSdk() }

    suspend fun <T> withSdk(block: suspend (AppLovinSdk) -> T): T = withContext(threadConfig.dispatcher) { block(sdk) }
}
