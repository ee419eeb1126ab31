/*
 * Six preference accessors: by, byCa and byC, each with an N-suffixed twin of the same value type.
 */
package repository

import app.prefs.Preference

/**
 * The attribution values a config request carries: network, campaign and cost, and their new
 * values.
 */
interface ConfigRepository {
    fun by(): Preference<String>
    fun byCa(): Preference<String>
    fun byC(): Preference<Double>
    fun byN(): Preference<String>
    fun byCaN(): Preference<String>
    fun byCN(): Preference<Double>
}
