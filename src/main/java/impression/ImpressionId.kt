/*
 * Uses a random UUID by default, and prints as that id.
 */
package impression

import java.util.UUID

/**
 * The id of one ad impression, shared by the loads made for it.
 */
open class ImpressionId(val id: String = UUID.randomUUID().toString()) {
    override fun toString(): String = id
}
