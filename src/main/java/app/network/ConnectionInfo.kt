package app.network

/**
 * Internet connection info holder.
 *
 * @property isNetworkAvailable Network presence state.
 * @property connectionType Network type.
 */
data class ConnectionInfo(
    val isNetworkAvailable: Boolean,
    val connectionType: String,
)
