package config

/**
 * The interstitial's close button: shown delaySeconds after the ad opens.
 */
data class InterstitialConfigForceClose(val delaySeconds: Int)
