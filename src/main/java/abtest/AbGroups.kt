/*
 * Maps the remote config's one A/B test entry to a test-to-group map. AbTestManager offers these
 * maps as a flow, and AbGroupsAction, as the flow's collector, replaces AbGroupsHolder's map with
 * each emission.
 */
package abtest

import app.dto.ConfigDto
import config3.ConfigManager
import config3.ConfigMapper
import kotlinx.coroutines.flow.Flow

/** The A/B test groups the analytics params read: test name to group. */
class AbGroupsHolder {
    var groups: Map<String, String> = emptyMap()
}

/** Keeps each emitted set of groups in the holder. */
class AbGroupsAction(private val holder: AbGroupsHolder, continuation: Any?) : suspend (Map<String, String>) -> Unit {
    override suspend fun invoke(groups: Map<String, String>) {
        holder.groups = groups
    }
}

/** The app's A/B test groups, as the remote config's "ab_test" assigns them. */
class AbTestManager(private val config: ConfigManager) : ConfigMapper<Map<String, String>> {
    fun groupsFlow(): Flow<Map<String, String>> = config.configFlow(this, true)

    override fun map(dto: ConfigDto?): Map<String, String> {
        val test = dto?.abTest ?: return emptyMap()
        // Both name and group are needed: name "onboarding" with group "b" gives {onboarding=b},
        // and either one null gives an empty map.
        return if (test.name != null && test.group != null) mapOf(test.name to test.group) else emptyMap()
    }
}
