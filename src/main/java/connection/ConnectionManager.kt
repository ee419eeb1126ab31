/*
 * Reports connectivity in two ways: a one-off check of the active network, and a cold flow of the
 * default network coming and going. Each collector of observe registers its own callback.
 */
package connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Tells whether the device is connected, and when its default network comes and goes.
 */
class ConnectionManager(context: Context) {

    private val connectivity =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean = connectivity.activeNetworkInfo?.isConnected == true

    /** True when a default network comes up, false when it is lost. */
    fun observe(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        connectivity.registerDefaultNetworkCallback(callback)
        // Keeps the flow open until the collector cancels. The callback is then unregistered, so
        // it lives exactly as long as that collection.
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }
}
