/*
 * Call destroy once the ad is no longer needed, so the network's resources are freed.
 */
package app.billing.events

/**
 * A loaded ad, which holds the network's resources until destroyed.
 */
interface Ad {
    fun destroy()
}
