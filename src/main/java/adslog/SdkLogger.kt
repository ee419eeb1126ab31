package adslog

import app.log.BaseLogger

/**
 * The ads module's logger, as the ads settings adapters read it.
 */
object SdkLogger : BaseLogger("AdsModule", "com.lorrafen.ads")
