/*
 * value holds the lowercase string, while name() still returns the uppercase constant.
 */
package com.lorrafen.ads

/**
 * An ad format, by the name it is reported under.
 */
enum class AdType(val value: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded")
}
