/*
 * Names ad networks as singleton subclasses of a sealed class, each carrying the string it is
 * reported under; toString returns that string. fromString maps a reported name back to its
 * singleton and wraps any other name in a new Unknown instance, so parsing never fails.
 */
package com.lorrafen.ads

/**
 * An ad network, by the name it is reported under.
 */
sealed class AdNetwork(val networkName: String) {
    object Amazon : AdNetwork("amazon")
    object AdMobMediation : AdNetwork("admob")
    object AppLovin : AdNetwork("applovin")
    object BidMachine : AdNetwork("bidmachine")
    object GoogleAdManager : AdNetwork("google_ad_manager")
    object InMobi : AdNetwork("inmobi")
    object InMobiCustom : AdNetwork("inmobi_custom")
    object Inneractive : AdNetwork("inneractive")
    object InneractiveCustom : AdNetwork("inneractive_custom")
    object IronSource : AdNetwork("ironsource")
    object IronSourceCustom : AdNetwork("ironsource_custom")
    object Mintegral : AdNetwork("mintegral")
    object MintegralCustom : AdNetwork("mintegral_custom")
    object Moloco : AdNetwork("moloco")
    object Ogury : AdNetwork("ogury")
    object OguryCustom : AdNetwork("ogury_custom")
    object PubNative : AdNetwork("pubnative")
    object RenlaRix : AdNetwork("renlarix")
    object SmaatoCustom : AdNetwork("smaato_custom")
    object TikTok : AdNetwork("tiktok")
    object TikTokCustom : AdNetwork("tiktok_custom")
    object TikTokDalvaVel : AdNetwork("tiktok_dalvavel")
    object Unity : AdNetwork("unity")
    object Vungle : AdNetwork("vungle")
    object VungleCustom : AdNetwork("vungle_custom")

    /** A network this build does not know, kept under its name. */
    class Unknown(name: String) : AdNetwork(name)

    override fun toString(): String = networkName

    companion object {
        /**
         * Built lazily on first lookup, after class initialization; an eager list could read a
         * singleton whose own initialization is still in progress and capture null in its place.
         */
        private val known by lazy {
            listOf(
                Amazon, AdMobMediation, AppLovin, BidMachine, GoogleAdManager, InMobi, InMobiCustom,
                Inneractive, InneractiveCustom, IronSource, IronSourceCustom, Mintegral, MintegralCustom,
                Moloco, Ogury, OguryCustom, PubNative, RenlaRix, SmaatoCustom, TikTok, TikTokCustom,
                TikTokDalvaVel, Unity, Vungle, VungleCustom
            )
        }

        /**
         * The match is exact and case-sensitive, so an upper-cased known name becomes Unknown.
         * Each miss allocates a new Unknown, and since it is not a data class, two Unknowns with
         * the same name are not equal.
         */
        fun fromString(name: String): AdNetwork = known.find { it.networkName == name } ?: Unknown(name)
    }
}
