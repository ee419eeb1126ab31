package stability

import logging.Logger

class StabilityModule(name: String, tag: String) : Logger(name, tag) {

    companion object {
        /**
         * Single shared logger, created on first access to the companion.
         */
        val instance = StabilityModule("StabilityModule", "com.example.stability")
    }
}
