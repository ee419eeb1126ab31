/*
 * Wraps a post-bid config for banner providers, then wraps that holder once more.
 */
package bannerdi

import dalvavel.DalvaVelConfig

/**
 * What a network's banners are provided with: its post-bid config.
 */
class BannerProviders(val adapterConfig: DalvaVelConfig)

class BannerDi(val providers: BannerProviders)
