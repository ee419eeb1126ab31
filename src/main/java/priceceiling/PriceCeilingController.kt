package priceceiling

import ads.config.AdsConfig

/** The price ceiling of the mediators' requests. */
class PriceCeilingController(adsConfig: AdsConfig, settings: Any)
