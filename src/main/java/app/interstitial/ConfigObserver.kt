/*
 * Acts as the delegate behind the force-close config property and logs each assignment that
 * changes the value at FINE level, tagged with the owner's tag.
 */
package app.interstitial

import config.InterstitialConfigForceClose
import forceclose.ForceCloseLog
import java.util.logging.Level
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ConfigObserver(
    initialConfig: InterstitialConfigForceClose,
    private val owner: ForceCloseConfig,
) : ObservableProperty<InterstitialConfigForceClose>(initialConfig) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: InterstitialConfigForceClose,
        newValue: InterstitialConfigForceClose,
    ) {
        // The comparison uses equals, so assigning an equal config logs nothing.
        if (oldValue != newValue) {
            val log = ForceCloseLog
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "${owner.tag}: onConfigUpdated $newValue")
            }
        }
    }
}
