/*
 * Gives access to a shared Calendar through a nested Commons group.
 */
package di

import time.Calendar

/** What the interstitial post-bid's network providers are built with; nothing builds one yet. */
interface InterstitialDependencies {
    val commons: Commons

    interface Commons {
        val calendar: Calendar
    }
}
