package interstitial

import ads.config.AdsConfig
import ads.config.ConfigWrapper
import app.interstitial.CallbackDispatcher

/** The merged group app.interstitial.FunctionDispatcher's case 5: whether a config is the one the ads started with. */
class ConfigFunction(private val target: AdsConfig?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1 as AdsConfig == target
}

/** The merged group app.interstitial.CallbackDispatcher (its case 6: whether a config keeps the running mediator), target first. */
fun ConfigAction(target: ConfigWrapper, kind: Int): (Any?) -> Any? = { CallbackDispatcher(kind, target).invoke(it!!) }
