package app.consent.privacysettings

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Producers sharing one class, selected by [id]; [target] is the value each one works on. */
class ViewModelStoreLambda(
    @JvmField val target: Any?,
    @JvmField val id: Int,
) : Lambda<Any?>(0), () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? = when (id) {
        // Ids 0 and 1 both return the owner's store. The first call resolves the lazy owner.
        0 -> ((target as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        1 -> ((target as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        else -> {
            (target as () -> Any?).invoke()
            Unit
        }
    }
}
