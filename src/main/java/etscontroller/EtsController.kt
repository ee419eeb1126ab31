package etscontroller

import availability.Availability
import availability.AvailabilityTimer
import etsclient.EtsWebClient
import etsconfig.ServiceConfig
import etslog.EtsLog
import java.util.concurrent.atomic.AtomicInteger

/** The ETS sending state: the config in force, its web client (none while disabled) and the server's availability. */
class EtsController(val endpoint: String, val serverInfo: String?) {
    val logger = EtsLog.logger
    var config = ServiceConfig(false)
    var client: EtsWebClient? = null
    val timer = AvailabilityTimer()
    val availability = Availability()
    /** 1 once a config was applied. */
    val serverState = AtomicInteger(0)
}
