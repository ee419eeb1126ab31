package toggle

/**
 * Suspend step that turns each toggle state into its negation.
 */
class InvertedFlowCollector : suspend (Boolean) -> Boolean {
    /**
     * Any input maps to its opposite, with no other state involved.
     */
    override suspend fun invoke(value: Boolean): Boolean = !value
}
