/*
 * Holds one shared BaseLogger for the coroutines package.
 */
package coroutineslogging

import app.log.BaseLogger

object CoroutinesLogging {
    val log = BaseLogger("CoroutinesLogging", "com.lorrafen.coroutines")
}
