/*
 * Represents billing failures as an exception with a numeric code. Factory maps a code to a fixed
 * message or wraps any Throwable. The companion forwards both builders and names the success code,
 * 0.
 */
package billing3

/**
 * Custom class Exception with codes and text.
 */
class BillingException(val code: Int, message: String?) : Exception(message) {

    object Factory {
        fun fromCode(code: Int): BillingException {
            // Codes with no entry, such as 9 or -4, keep their number but get the message unknown,
            // so fromCode(9) yields code 9 with message unknown.
            val message = when (code) {
                -3 ->
                    "The request has reached the maximum timeout before Google Play responds"
                -2 ->
                    "Requested feature is not supported by Play Store on the current device"
                -1 ->
                    "Play Store service is not connected now - potentially transient state"
                0 -> "Success"
                1 -> "User pressed back or canceled a dialog"
                2 -> "Network connection is down"
                3 ->
                    "Billing API version is not supported for the type requested"
                4 -> "Requested product is not available for purchase"
                5 -> "Developer error"
                6 -> "Fatal error during the API action"
                7 ->
                    "Failure to purchase since item is already owned"
                8 -> "Failure to consume since item is not owned"
                12 -> "A network error occurred during the operation"
                else -> "unknown"
            }
            return BillingException(code, message)
        }

        fun fromThrowable(throwable: Throwable): BillingException =
            if (throwable is BillingException) {
                throwable
            } else {
                // Any other throwable becomes code 5 with that throwable's message, which may be
                // null.
                BillingException(5, throwable.message)
            }
    }

    companion object {
        const val SUCCESS_CODE = 0

        // The callers' short forms of Factory's members.
        fun fromCode(code: Int) = Factory.fromCode(code)

        fun fromThrowable(throwable: Throwable) = Factory.fromThrowable(throwable)
    }

    /**
     * Only the code appears in the string; the message is left out.
     */
    override fun toString(): String = "BillingException{code=$code}"
}
