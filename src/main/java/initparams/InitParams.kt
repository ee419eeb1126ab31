/*
 * Reads the settings preference afresh on every currentSettings call, so later changes show up.
 */
package initparams

import app.prefs.Preference
import flags.FlagValue

/** What the ad parameters start from: their settings, now and as they change. */
class InitParams(val settingsProvider: Preference<FlagValue>) {
    fun currentSettings(): FlagValue = settingsProvider.get()
}
