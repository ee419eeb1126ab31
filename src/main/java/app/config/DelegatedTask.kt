/*
 * Builds one of four values from `config`, chosen by `id`, and every branch casts `config` to the
 * type it needs, so a mismatched pair throws ClassCastException. Id 0 pipes config strings through
 * FilteredStringFlow and MappedConfigFlow into a replaying shared flow, ids 1 and 2 hand `config`
 * to other factories, and any other id reads the app id from the manifest.
 */
package app.config

import coroutine.AppScopes
import com.ogury.ad.internal.j2_2
import app.dto.ConfigDto
import configsource.ConfigSource
import configsource.ConfigStateFactory
import dependencies.SyncDependencies
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sdklog.SdkLog
import util.ManifestUtils
import java.util.logging.Level

// `id` selects which value is built from `config`.
internal class DelegatedTask(
    val id: Int,
    val config: Any
): () -> Any? {
    /**
     * Ids outside 0..2, negative ones included, fall through to the manifest lookup.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> return configFlow()
            1 -> return configState()
            2 -> return oguryValue()
            else -> return easyAppId()
        }
    }
}

private fun DelegatedTask.configFlow(): MutableSharedFlow<ConfigDto> {
    // A replay of one hands late collectors the latest DTO at once, and two extra slots buffer
    // emissions before emit suspends.
    val sharedFlow = MutableSharedFlow<ConfigDto>(replay = 1, extraBufferCapacity = 2)
    with(config as ConfigSettings) {
        MappedConfigFlow(
            FilteredStringFlow(configStringFlow),
            settings = this
        )
            .onEach(EmitReference(sharedFlow)::invoke)
            .launchIn(AppScopes.scope)
    }
    // Returned before any value arrives; collection keeps running in AppScopes.scope.
    return sharedFlow
}

private fun DelegatedTask.configState(): Any? {
    with(config as ConfigSource) {
        val current = getConfig()
        val diffConfigId = getDiffConfig()?.getDiffConfigId()
        return ConfigStateFactory.create(current, scope, diffConfigId, com.renlarix.sdk.mraid.c_2(this, 1))
    }
}

private fun DelegatedTask.oguryValue(): Any? {
    return j2_2.a(config as j2_2)
}

private fun DelegatedTask.easyAppId(): String {
    with(config as SyncDependencies) {
        val key = ManifestUtils.getMetaData(context, "com.lorrafen.EasyAppId")
        // A missing or empty key is only logged; the method still returns.
        if (key == null || key.isEmpty()) {
            val logger = SdkLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.SEVERE,
                    "EasyAppID not found. Please add this line to AndroidManifest: <meta-data android:name=\"com.lorrafen.EasyAppId\" android:value=\"@string/non-translatable-res-app-id-here\" />"
                )
            }
        }
        return key ?: ""
    }
}
