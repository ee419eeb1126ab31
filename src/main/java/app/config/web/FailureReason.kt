/*
 * Classifies request failures into HTTP, network, parse and result groups, with each leaf carrying
 * an integer code. Each leaf class keeps one shared instance in its companion, and callers pass
 * and compare those instances. Because equals is not overridden, comparison is by identity, so a
 * leaf built through its public constructor never matches them.
 */
package app.config.web

sealed class FailureReason(val code: Int) {
    sealed class HttpFailure(code: Int) : FailureReason(code) {
        class ServerFailure(code: Int) : HttpFailure(code) {
            companion object {
                val instance = ServerFailure(13)
            }
        }

        class ClientFailure(code: Int) : HttpFailure(code) {
            companion object {
                val instance = ClientFailure(3)
            }
        }
    }

    // Connection errors
    sealed class NetworkFailure(code: Int) : FailureReason(code) {
        /**
         * RetrySendCoroutine reports this for RetryConditionsException, UnknownHostException,
         * ConnectionShutdownException and ConnectException.
         */
        class NoInternetFailure(code: Int) : NetworkFailure(code) {
            companion object {
                val instance = NoInternetFailure(7)
            }
        }

        /**
         * Reported for HTTP errors, SSL and protocol errors, and any error not matched by another
         * case.
         */
        class ConnectionFailure(code: Int) : NetworkFailure(code) {
            companion object {
                val instance = ConnectionFailure(6)
            }
        }

        /**
         * Reported for SocketTimeoutException and any other InterruptedIOException.
         */
        class TimeoutFailure(code: Int) : NetworkFailure(code) {
            companion object {
                val instance = TimeoutFailure(2)
            }
        }
    }

    sealed class ParseFailure(code: Int) : FailureReason(code) {
        class MalformedFailure(code: Int) : ParseFailure(code) {
            companion object {
                val instance = MalformedFailure(code = 10)
            }
        }
    }

    sealed class ResultFailure(code: Int) : FailureReason(code) {
        class UnknownFailure(code: Int) : ResultFailure(code) {
            companion object {
                val instance = UnknownFailure(12)
            }
        }

        class CancelFailure(code: Int) : ResultFailure(code) {
            companion object {
                val instance = CancelFailure(1)
            }
        }
    }
}
