package app.config.web

import java.io.IOException

/**
 * Thrown when the request cannot be sent because there is no network.
 */
class NoInternetException(message: String) : IOException(message) {

    /**
     * A single instance is thrown every time. Its stack trace is the one captured when the
     * companion was initialised, not the throw site.
     */
    companion object {
        val instance = NoInternetException(
            message = "No internet"
        )
    }
}
