// Stand-in for Firebase Cloud Messaging's proxy-notification internals (its preferences, RPC client and initializer), as com.amazon.device.ads.i calls them.
package notifications

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task

object MessagingPreferences {
    @JvmStatic
    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

object ProxyNotifications {
    /** Nothing to set up: there is no notification proxy here. */
    @JvmStatic
    fun initialize(context: Context?) {}
}

class MessagingRpc {
    @JvmField val client = Client()

    class Client {
        fun setRetainProxiedNotifications(retain: Boolean): Task<Any?> = Task(null)

        /** No proxied notifications are held here. */
        fun getProxiedNotificationData(): Task<Any?> = Task(null)
    }
}
