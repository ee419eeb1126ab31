package fcm

import logging.Logger2

internal class FcmModule(name: String, tag: String) : Logger2(name, tag) {
    companion object {
        /**
         * Shared instance with a fixed name and tag.
         */
        val DEFAULT = FcmModule("FcmModule", "com.lorrafen.fcm")
    }
}
