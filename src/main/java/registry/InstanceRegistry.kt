package registry

import android.content.Context

/** The app's one registry of instances, made for the application context on first use. */
class InstanceRegistry private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: InstanceRegistry? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context) = instance ?: InstanceRegistry(context.applicationContext).also { instance = it }
    }
}
