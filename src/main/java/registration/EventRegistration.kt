package registration

import app.log.BaseLogger

/** Registers the ETS events; its errors are logged to [logger]. */
interface EventRegistration {
    val logger: BaseLogger
}
