package app.analytics.predict

import app.analytics.listeners.EventListener2
import impression.ImpressionId

/**
 * An event listener that carries an impression id and an optional ad unit.
 */
interface AdImpression : EventListener2 {

    val impressionId: ImpressionId

    val adUnit: String?
}
