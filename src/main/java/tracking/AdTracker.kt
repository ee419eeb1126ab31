/*
 * Declares the ad tracker type, together with one shared object that implements it.
 */
package tracking

/**
 * Tracks ad events; the shared one is [DefaultAdTracker].
 */
interface AdTracker

object DefaultAdTracker : AdTracker
