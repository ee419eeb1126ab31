/*
 * A flow of foreground codes; callers choose whether the current state comes first.
 */
package app.lifecycle

import kotlinx.coroutines.flow.Flow

/** The app's foreground state: 101 foreground, 100 background; cached gives the current one first. */
interface ForegroundSource {
    fun observeForeground(cached: Boolean): Flow<Int>
}
