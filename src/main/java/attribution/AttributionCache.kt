/*
 * Keeps attribution values as persisted preferences in one dedicated shared-preferences file and
 * exposes them through the ConfigRepository accessors. Every preference is created in init from a
 * single PreferenceStorage, so all of them share the same file and the same coroutine scope.
 */
package attribution

import android.content.Context
import preferences.IntegerAdapter
import app.prefs.Preference
import coroutine.AppScopes
import preferences.PreferenceStorage
import preferences.RealPreference
import repository.ConfigRepository
import utils.PreferenceHelper

internal class AttributionCache(context: Context) : ConfigRepository {

    val firstSession: Preference<Boolean>
    val firstAdjustInitSession: Preference<Int>

    val network: Preference<String>
    val campaign: Preference<String>
    val costAmount: Preference<Double>

    /**
     * A second set of the same three values, stored under separate keys so that both sets can be
     * kept side by side.
     */
    val newNetwork: Preference<String>
    val newCampaign: Preference<String>
    val newCostAmount: Preference<Double>

    init {
        val storage = PreferenceStorage(
            PreferenceHelper.getPreferences(context, "com.lorrafen.analytics.ADJUST_ATTRIBUTION_CACHE"),
            AppScopes.scope
        )

        // firstSession reads as true until another value has been stored.
        firstSession = storage.getBoolean("firstSession", true)
        // Int preference built directly from the storage's shared preferences and change stream
        val holder = storage.holder
        firstAdjustInitSession = RealPreference(holder.preferences, "firstAdjustInitSession", IntegerAdapter, holder.keyChanges)

        network = storage.getString("network")
        campaign = storage.getString("campaign")
        costAmount = storage.getDouble("costAmount")

        newNetwork = storage.getString("newNetwork")
        newCampaign = storage.getString("newCampaign")
        newCostAmount = storage.getDouble("newCostAmount")
    }

    /**
     * Each accessor returns the Preference object itself, not its current value, so callers can
     * either read it or watch it for changes.
     */
    override fun by() = network
    override fun byCa() = campaign
    override fun byC() = costAmount
    override fun byN() = newNetwork
    override fun byCaN() = newCampaign
    override fun byCN() = newCostAmount

}
