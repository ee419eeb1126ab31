/*
 * Declares the success and failure callbacks for a network SDK's init as single-method interfaces
 * that can be written as lambdas.
 */
package initialization

/** Told when an ad network's SDK finished initializing. */
fun interface InitCallback {
    fun invoke()
}

/** Told when an ad network's SDK failed to initialize, with the [error]. */
fun interface InitFailureCallback {
    fun invoke(error: Exception)
}
