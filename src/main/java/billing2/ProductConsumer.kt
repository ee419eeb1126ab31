/*
 * Declares consuming a product by its id, returning a Completable, so a lambda can implement it.
 */
package billing2

/**
 * A fun interface, so a lambda taking the product id can implement it.
 */
fun interface ProductConsumer {

    fun consumeProduct(productId: String): io.reactivex.Completable
}
