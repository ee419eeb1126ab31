/*
 * Each service comes from its own getter, so an implementer decides whether calls return one
 * shared instance or new ones.
 */
package provider

import cache.AdCache
import settings.AdSettings
import state.AdState
import tracking.AdTracker

/**
 * The ads services: settings, state, tracker and cache.
 */
interface ServiceProvider {
    fun settings(): AdSettings

    fun state(): AdState

    fun tracker(): AdTracker

    fun cache(): AdCache
}
