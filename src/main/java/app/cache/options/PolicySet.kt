package app.cache.options

import app.util.state.ToggleValue

/** Two toggled limits of the cache. */
data class PolicySet(val first: ToggleValue<Int>, val second: ToggleValue<Int>)
