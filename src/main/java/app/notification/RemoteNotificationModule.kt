/*
 * Holds the remote notification module's logger for its logging calls.
 */
package app.notification

import app.log.BaseLogger

object RemoteNotificationModule {
    val logger = BaseLogger("RemoteNotificationModule", "com.lorrafen.notification")
}
