/*
 * Holds the post-bid pound settings. Its defaults switch the pound off: disabled, mode 0, a count
 * of zero, no networks, no price steps and a default step of 0.0. Every getter returns its
 * constructor value exactly as it was given.
 */
package config

import com.lorrafen.ads.AdNetwork
import pricing.Price

/**
 * Post-bid "pound": several requests to one network at stepped prices.
 */
class PoundConfig(
    private val enabled: Boolean = false,
    private val mode: Int = 0,
    private val count: Int = 0,
    private val poundNetworks: Set<AdNetwork> = emptySet(),
    private val steps: List<Price> = emptyList(),
    private val adapterPrices: Boolean = false,
    private val defaultStep: Double = 0.0
) {
    fun isEnabled(): Boolean = enabled

    /** 1 loads the pound's prices concurrently, any other value one at a time. */
    fun loadMode(): Int = mode

    fun poundCount(): Int = count

    fun networks(): Set<AdNetwork> = poundNetworks

    fun priceSteps(): List<Price> = steps

    fun useAdapterPrices(): Boolean = adapterPrices

    fun defaultPriceStep(): Double = defaultStep
}
