/*
 * Declares the Gson-mapped shape of the ads section of the remote config, nested from the section
 * down to the mediator, each network and each format. Every field is nullable with a null default,
 * so a key missing from the JSON stays null and readers must supply their own fallback. Those
 * defaults also give Kotlin a no-arg constructor for Gson to call. The mediator's ad units use
 * Double keys and sort by price. A network's banner units use String keys and so sort as text,
 * which puts "10" before "9".
 */
package app.dto

import com.google.gson.annotations.SerializedName
import java.util.TreeMap

/**
 * The ads part of the remote config: whether on, the mediator, each network and each format.
 */
data class AdsConfigDto(
    @field:SerializedName("enabled") val enabled: Boolean? = null,
    @field:SerializedName("mediator") val mediator: MediatorDto? = null,
    @field:SerializedName("networks") val networks: Map<String, AdNetworkDto>? = null,
    @field:SerializedName("banner") val banner: AdFormatDto? = null,
    @field:SerializedName("interstitial") val interstitial: AdFormatDto? = null,
    @field:SerializedName("rewarded") val rewarded: AdFormatDto? = null,
    @field:SerializedName("test_mode") val testMode: Boolean? = null,
)

/** The mediator by name ("levelplay" or "max"), with its network's ad units by price. */
data class MediatorDto(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("network") val network: MediatorNetworkDto? = null,
)

/**
 * Ad units keyed by price in a TreeMap, so iteration runs from the lowest price up, e.g. 0.5, then
 * 1.0, then 2.5.
 */
data class MediatorNetworkDto(
    @field:SerializedName("banner_ad_units") val bannerAdUnits: TreeMap<Double, String>? = null,
    @field:SerializedName("interstitial_ad_units") val interstitialAdUnits: TreeMap<Double, String>? = null,
)

/**
 * One network: whether on, its app token, whether it bids after the mediator per format, its post-bid
 * banner ad units by price floor (Pangle's placements) and its slot per format (Amazon's).
 */
data class AdNetworkDto(
    @field:SerializedName("enabled") val enabled: Boolean? = null,
    @field:SerializedName("app_token") val appToken: String? = null,
    @field:SerializedName("dalvavel_banner") val dalvaVelBanner: Boolean? = null,
    @field:SerializedName("dalvavel_interstitial") val dalvaVelInterstitial: Boolean? = null,
    @field:SerializedName("banner_ad_units") val bannerAdUnits: TreeMap<String, String>? = null,
    @field:SerializedName("slots") val slots: Map<String, String>? = null,
)

/** One format: whether on, its default ad unit and the ad unit of each placement. */
data class AdFormatDto(
    @field:SerializedName("enabled") val enabled: Boolean? = null,
    @field:SerializedName("default_ad_unit") val defaultAdUnit: String? = null,
    @field:SerializedName("placements") val placements: Map<String, String>? = null,
)
