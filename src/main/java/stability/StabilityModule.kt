/*
 * Exposes one shared BaseLogger, named StabilityModule and tagged com.example.stability, through
 * its companion instance.
 */
package stability

import app.log.BaseLogger

class StabilityModule(name: String, tag: String) : BaseLogger(name, tag) {

    companion object {
        val instance = StabilityModule("StabilityModule", "com.example.stability")
    }
}
