package unitylog

import app.log.BaseLogger

/**
 * The ads module's logger, as the Unity Ads consent adapter reads it.
 */
object UnityLogger : BaseLogger("AdsModule", "com.lorrafen.ads")
