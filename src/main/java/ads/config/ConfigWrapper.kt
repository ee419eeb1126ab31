/*
 * Keeps the mediator network read from an AdsConfig at construction.
 */
package ads.config

import com.lorrafen.ads.Mediator

class ConfigWrapper(config: AdsConfig) {
    val adsConfig: Mediator = config.mediatorNetwork
}
