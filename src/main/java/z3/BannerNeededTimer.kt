package z3

/** The banner-needed ticker: each tick runs [onTick] (ads.consent.RxHandler kind 7). */
class BannerNeededTimer(val onTick: () -> Unit)
