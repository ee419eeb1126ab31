/*
 * Maps a config DTO to trigger settings. If the dto or its triggers section is null, or enabled
 * holds anything other than 1 (such as 0 or 2), enabled comes out false.
 */
package triggerconfig

import app.dto.ConfigDto
import config3.ConfigMapper
import metrics.triggers.TriggerKey
import metrics.triggers.TriggerSettings

/** Whether the config's triggers are on, and each trigger's settings. */
data class TriggerConfig(val enabled: Boolean, val triggers: Map<TriggerKey, TriggerSettings>)

/** The config's "triggers": on when "enabled" is 1. */
class TriggerConfigMapper : ConfigMapper<TriggerConfig> {
    override fun map(dto: ConfigDto?) =
        TriggerConfig(dto?.triggers?.enabled == 1, TriggerSettings.of(dto?.triggers?.config))
}
