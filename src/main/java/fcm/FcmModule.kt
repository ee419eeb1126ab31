package fcm

import app.log.BaseLogger

internal class FcmModule(name: String, packageName: String) : BaseLogger(name, packageName) {
    companion object {
        /**
         * Shared instance with a fixed name and package.
         */
        val DEFAULT = FcmModule("FcmModule", "com.lorrafen.fcm")
    }
}
