/*
 * Pushes each value into the proxy's buffer; with DROP_OLDEST, emit never suspends.
 */
package ads.utils

internal class SourceForwardJob(
    private val flowProxy: FlowProxy<Any>
) {

    suspend operator fun invoke(value: Any) = flowProxy.buffer.emit(value)

}
