/*
 * Gives callers the screen's toolbar through its binding, to set the title.
 */
package app.util.state

import androidx.appcompat.widget.Toolbar

/** A screen with a toolbar title, as its title callback (battery.ErrorHandlingAction kind 1) sets it. */
interface TitledScreen {
    val binding: Binding

    interface Binding {
        val toolbar: Toolbar
    }
}
