package bannertracking

import adids.AdIdGenerator
import bannerinfo.BannerAdInfoFactory

/** Tracks the banners shown, each under its id. */
class BannerTracker(idGenerator: AdIdGenerator, infoFactory: BannerAdInfoFactory)
