/*
 * Holds ad parameters, a value store and an enabled flag seeded from the current settings, and
 * subscribes to settings updates once per instance.
 */
package adparams

import adparam.AdParam
import adparam.ConnectionTypeParam
import adparam.DeviceTypeParam
import adparam.InstallerParam
import adparam.LimitAdParam
import adparam.LocaleParam
import adparam.MediationParam
import adparam.OsNameParam
import adparam.PersonalizedAdsParam
import adparam.TimezoneParam
import callbacks.ConsumerWrapper
import initparams.InitParams
import paramstore.ParamStore

internal class AdParamsCollector(initParams: InitParams) {

    val store = ParamStore()

    var enabled = initParams.currentSettings().isEnabled()

    /**
     * Each entry pairs a parameter key with a number given at construction.
     */
    val params: List<AdParam> = listOf(
        DeviceTypeParam("device_type", 2),
        ConnectionTypeParam("connection_type", 3),
        OsNameParam("os_name", 1),
        PersonalizedAdsParam("personalized_ads", 1),
        LimitAdParam("limit_ad", 1),
        LocaleParam("locale", 8),
        TimezoneParam("timezone", 5),
        InstallerParam("installer", 1),
        MediationParam("mediation", 2),
    )

    /**
     * Property initializers run first, in declaration order, so the store, flag and list already
     * exist before any update callback can fire.
     */
    init {
        // Reacts to every settings update with a callback bound to this collector.
        initParams.settingsProvider.observe().subscribe(ConsumerWrapper(androidx.room.m_2(this, 1), 1))
    }
}
