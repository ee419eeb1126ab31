// Stand-in for Firebase's component runtime (ComponentContainer, Qualified, ComponentFactory), as the merged lambda commerce.DelegatingAdapter names them.
package com.google.firebase.components

interface ComponentContainer

class Qualified

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}
