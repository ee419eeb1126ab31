package ads

import app.log.BaseLogger

/** The ads module's logger, as the ad callbacks' state log reads it. */
object CallbackLog : BaseLogger("AdsModule", "com.lorrafen.ads")
