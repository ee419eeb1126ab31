/*
 * A single-method fun interface that takes any list and returns any result.
 */
package listprocessing

/** Processes a list for ServerEventsFunction's kind 3. */
fun interface ListProcessor {
    fun process(list: List<*>): Any?
}
