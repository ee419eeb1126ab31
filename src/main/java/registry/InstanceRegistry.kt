/*
 * Only the companion can construct it, through SingletonHolder and always from applicationContext,
 * so no activity context is kept; getInstance is JvmStatic for Java callers.
 */
package registry

import android.content.Context
import singleton.SingletonHolder

/** The app's one registry of instances, made for the application context on first use. */
class InstanceRegistry private constructor(val context: Context) {
    companion object : SingletonHolder<InstanceRegistry, Context>({ InstanceRegistry(it.applicationContext) }) {
        @JvmStatic
        fun getInstance(context: Context) = get(context)
    }
}
