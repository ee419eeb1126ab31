/*
 * Adapts a LifecycleOwner's lifecycle into a standalone Lifecycle, and wraps a Lifecycle back into
 * an owner.
 */
package lifecycleutils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** The lifecycle of [owner], handed on as it is. */
class OwnerLifecycle(private val owner: LifecycleOwner) : Lifecycle() {
    /**
     * Each call reads owner.lifecycle afresh, so observers are added to and removed from the
     * owner's own lifecycle and are not kept here.
     */
    override val currentState: State get() = owner.lifecycle.currentState
    override fun addObserver(observer: LifecycleObserver) = owner.lifecycle.addObserver(observer)
    override fun removeObserver(observer: LifecycleObserver) = owner.lifecycle.removeObserver(observer)
}

/** A lifecycle owner with the given [lifecycle]. */
class WrappedLifecycleOwner(override val lifecycle: Lifecycle) : LifecycleOwner
