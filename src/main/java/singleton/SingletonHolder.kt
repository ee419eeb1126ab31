/*
 * Keeps one lazily created instance per holder, made by the first call that passes an argument.
 */
package singleton

/**
 * Holds one instance made by [creator] from the first argument it is asked with.
 */
open class SingletonHolder<T, A>(private val creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun get(arg: A): T = instance ?: synchronized(this) {
        // Checking again under the lock lets only one racing first caller run creator, so get(a)
        // followed by get(b) both return creator(a).
        instance ?: creator(arg).also { instance = it }
    }

    /** The instance made at start; fails before it is made. */
    fun get(): T = instance ?: throw IllegalStateException("${javaClass.name} is not created yet")
}
