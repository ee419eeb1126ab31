// Stand-in for Amazon APS SDK's metrics event base and result; records nothing.
package aps.metrics

import org.json.JSONObject

open class ApsResult

abstract class ApsMetricsEvent(open val result: ApsResult? = null, timestamp: Long = 0) {
    open fun toJson(): JSONObject = JSONObject()
}
