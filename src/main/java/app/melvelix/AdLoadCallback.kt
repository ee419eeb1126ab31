/*
 * Subclasses must handle both outcomes of a load, and both arguments may arrive null.
 */
package app.melvelix

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError

/**
 * Receives the end of one LevelPlay load.
 */
abstract class AdLoadCallback {
    abstract fun onAdLoadFailed(error: IronSourceError?)

    abstract fun onAdReady(info: AdInfo?)
}
