package power

import app.log.BaseLogger

/** The battery monitor's logger. */
object BatteryLog : BaseLogger("BatteryModule", "com.lorrafen.battery")
