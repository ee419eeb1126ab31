/*
 * Holds the minimum price that every post-bid request carries.
 */
package dalvavel

/**
 * What a post-bid request is made with.
 */
interface DalvaVelParams {
    val minPrice: Double
}
