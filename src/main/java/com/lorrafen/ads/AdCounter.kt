/*
 * Holds a mutable timestamp, zero until it is first set.
 */
package com.lorrafen.ads

/** When the interstitial controller last reported an event (com.adjust.sdk.h kind 1 sets it). */
class AdCounter {
    var lastUpdate = 0L
}
