/*
 * Sums request counts per priority under a lock on the map. For example, add(2, 3) twice leaves
 * attempts[2] at 6.
 */
package app.dalvavel

/**
 * Counts the post-bid requests made for one impression, by adapter priority.
 */
class AttemptCounter {
    val attempts = HashMap<Int, Int>()

    fun add(priority: Int, count: Int) = synchronized(attempts) {
        attempts[priority] = (attempts[priority] ?: 0) + count
    }
}
