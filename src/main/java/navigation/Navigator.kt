package navigation

/** Moves between a screen's pages. */
interface Navigator {
    fun navigateBack()
}
