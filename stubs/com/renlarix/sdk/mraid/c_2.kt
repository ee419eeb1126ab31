// Stand-in for the ad SDK callback that app.config.DelegatedTask kind 1 hands to
// ConfigStateFactory (see configsource.ConfigSource), and the mapper that MultiCaseSupplierB kind 3 runs (it hands
// the value on); that SDK is not part of this build.
package com.renlarix.sdk.mraid

class c_2(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
