package fcm

import app.log.BaseLogger

internal class FcmModule(name: String, tag: String) : BaseLogger(name, tag) {
    companion object {
        /**
         * Shared instance with a fixed name and tag.
         */
        val DEFAULT = FcmModule("FcmModule", "com.lorrafen.fcm")
    }
}
