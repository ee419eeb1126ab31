// Stand-in for Firebase's ComponentFactory under its shrunk name: makes a component's instance from the container.
package components

import com.google.firebase.components.ComponentContainer

fun interface InstanceFactory {
    fun c(container: ComponentContainer): Any?
}
