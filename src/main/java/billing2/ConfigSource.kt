package billing2

/**
 * A fun interface, so a lambda taking the key can implement it.
 */
fun interface ConfigSource {

    fun observeConfig(key: String): io.reactivex.Completable
}
