package request

import java.io.IOException

/**
 * The network went away between two attempts of a request.
 */
class RetryConditionsException(message: String) : IOException(message)
