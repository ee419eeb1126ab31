/*
 * Acts as one umbrella logger whose level setting is passed on to the loggers of many modules,
 * plus the Unity logger and the shared Loggers object. One shared instance lives in the companion
 * object, so a caller can change the level of every listed logger in a single call.
 */
package app.logging

import app.ads.AdsModule
import analytics.AnalyticsModules
import app.attributions.AttributionsModule
import app.cache.CacheModule
import app.campaign.CampaignModule
import app.config.ConfigModule
import app.consent.ConsentDataModule
import app.core.CoreModule
import app.lanvitec.LanviTecModule
import app.dca.DcaModule
import app.discovery.DiscoveryModule
import app.iap.IapModule
import app.log.BaseLogger
import app.logs.Loggers
import app.notification.RemoteNotificationModule
import app.protection.ProtectionModule
import app.utils.UtilsModule
import com.lorrafen.unity.UnityLog
import java.util.logging.Level

class ModulesLogger(name: String = "Modules", packageName: String = "com.lorrafen.modules") :
    BaseLogger(name, packageName) {

    companion object {
        /**
         * Created eagerly with the default name and package, and shared by all callers.
         */
        val instance: ModulesLogger = ModulesLogger()
    }

    /**
     * Gives the same level to seventeen other loggers, one after another, before this logger's
     * own.
     */
    override fun setLevel(level: Level) {
        CoreModule.logger.setLevel(level)
        AnalyticsModules.logger.setLevel(level)
        AdsModule.logger.setLevel(level)
        AttributionsModule.logger.setLevel(level)
        CampaignModule.logger.setLevel(level)
        CacheModule.logger.setLevel(level)
        ConfigModule.logger.setLevel(level)
        ConsentDataModule.logger.setLevel(level)
        LanviTecModule.logger.setLevel(level)
        DiscoveryModule.logger.setLevel(level)
        UtilsModule.logger.setLevel(level)
        DcaModule.logger.setLevel(level)
        UnityLog.logger.setLevel(level)
        IapModule.logger.setLevel(level)
        ProtectionModule.logger.setLevel(level)
        RemoteNotificationModule.logger.setLevel(level)
        Loggers.logger.setLevel(level)

        // Finally hands the level to BaseLogger, so this logger uses it too.
        super.setLevel(level)
    }
}
