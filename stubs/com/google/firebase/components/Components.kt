// Stand-in for Firebase's component runtime (ComponentContainer, Qualified, ComponentFactory), as the merged lambdas commerce.DelegatingAdapter and
// androidx.compose.ui.graphics.a0_2 name them; the container holds no components.
package com.google.firebase.components

interface ComponentContainer {
    fun setOf(key: Qualified): Set<Any> = emptySet()
}

class Qualified {
    companion object {
        /**
         * Ignores the type, unlike Firebase, whose key keeps it.
         */
        @JvmStatic
        fun unqualified(type: Class<*>): Qualified = Qualified()
    }
}

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}
