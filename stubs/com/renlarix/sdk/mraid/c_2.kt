// Stand-in for the ad SDK callback that app.config.DelegatedTask kind 1 hands to
// ConfigStateFactory (see configsource.ConfigSource); that SDK is not part of this build.
package com.renlarix.sdk.mraid

class c_2(val target: Any, val kind: Int)
