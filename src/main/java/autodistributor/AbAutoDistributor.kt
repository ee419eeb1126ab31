/*
 * Gives the auto-distributor a logger with its own tag and domain.
 */
package autodistributor

import app.log.BaseLogger

object AbAutoDistributor {
    val logger = BaseLogger("AbAutoDistributor", "com.lorrafen.abtest")
}
