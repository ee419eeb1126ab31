/*
 * Declares a single update operation that runs on request.
 */
package updates

/** Runs one update when asked. */
interface UpdateController {
    fun update()
}
