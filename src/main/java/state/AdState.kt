package state

/**
 * The ads module's state.
 */
interface AdState
