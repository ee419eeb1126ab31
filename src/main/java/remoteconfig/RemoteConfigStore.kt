/*
 * Copies pathSegment once at construction and keeps the RemoteConfig itself as clientProvider for
 * its shared client.
 */
package remoteconfig

import android.content.Context

/** A config file kept on the server under the app id and [pathSegment]. */
open class RemoteConfigStore(val context: Context, remoteConfig: RemoteConfig) {
    val clientProvider = remoteConfig
    val pathSegment = remoteConfig.pathSegment
}
