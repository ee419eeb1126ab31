package bannerposition

/** The banner's asked position, shared by the banner controller's holders. */
class BannerPositionHolder
