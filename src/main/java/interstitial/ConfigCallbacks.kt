package interstitial

import ads.config.ConfigWrapper
import app.interstitial.CallbackDispatcher

/** The merged group app.interstitial.CallbackDispatcher (its case 6: whether a config keeps the running mediator), target first. */
fun ConfigAction(target: ConfigWrapper, kind: Int): (Any?) -> Any? = { CallbackDispatcher(kind, target).invoke(it!!) }
