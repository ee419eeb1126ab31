/*
 * Event listener exposing an impression identifier and an optional ad unit.
 */
package app.analytics.predict

import app.analytics.listeners.EventListener
import impression.ImpressionId

interface AdImpression : EventListener {

    val impressionId: ImpressionId

    val adUnit: String?
}
