/*
 * Declares what a screen-controller factory needs: a config and dependencies. The dependencies
 * supply resources, a provider, and the environment's router and tracker.
 */
package screens

import android.content.res.Resources

/** Builds a screen's controller for its fragment (androidx.room.o_2 kind 4); nothing in the first commit builds one. */
interface ScreenFactory {
    val dependencies: Dependencies
    val config: Any

    interface Dependencies {
        val resources: Resources
        val environment: Environment

        fun createProvider(): Any
    }

    /** Where the screen navigates and what it reports to. */
    interface Environment {
        val router: Any
        val tracker: Any
    }
}
