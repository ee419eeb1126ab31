package metrics

/**
 * The second argument never affects the result, even when the first is null.
 */
internal class CombinedFlowMapper {

    // Keeps the first of the combined values
    suspend operator fun invoke(value: Any?, other: Any?): Any? {
        return value
    }
}
