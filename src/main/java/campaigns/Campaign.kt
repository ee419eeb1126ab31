/*
 * A null weight means the server sent none, which is distinct from zero.
 */
package campaigns

/** A campaign; its weight is set only where the server gives one. */
interface Campaign {
    val weight: Int?
}
