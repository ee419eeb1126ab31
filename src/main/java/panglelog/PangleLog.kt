/*
 * AdsModule.logger is captured once, when this object is first touched.
 */
package panglelog

import app.ads.AdsModule

/**
 * The ads module's logger, as the Pangle code reads it.
 */
object PangleLog {
    val LOG = AdsModule.logger
}
