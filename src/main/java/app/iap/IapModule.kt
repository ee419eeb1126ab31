/*
 * Holds the in-app purchase module's logger for that package's calls.
 */
package app.iap

import app.log.BaseLogger

object IapModule {
    val logger = BaseLogger("IapModule", "com.lorrafen.iap")
}
