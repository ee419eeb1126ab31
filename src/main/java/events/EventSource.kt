package events

import app.log.BaseLogger

/** The immediate-event sender's side that logs send errors to [appLogger] (com.applovin.mediation.adapters.z_2). */
class EventSource(@JvmField val appLogger: BaseLogger)
