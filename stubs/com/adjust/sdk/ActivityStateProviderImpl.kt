// Stand-in for the Adjust SDK's activity-state provider internals that com.adjust.sdk.f/h/j kind 0 call.
package com.adjust.sdk

/** The activity state the SDK last heard of. */
class ActivityStateProxy

class ActivityStateProviderImpl {
    var state: ActivityStateProxy? = null
    var lastTime: Long? = null
    var lastError: Throwable? = null

    companion object {
        @JvmStatic
        fun d(provider: ActivityStateProviderImpl, state: ActivityStateProxy?) {
            provider.state = state
        }

        @JvmStatic
        fun h(provider: ActivityStateProviderImpl, time: Long?) {
            provider.lastTime = time
        }

        @JvmStatic
        fun j(provider: ActivityStateProviderImpl, error: Throwable?) {
            provider.lastError = error
        }
    }
}
