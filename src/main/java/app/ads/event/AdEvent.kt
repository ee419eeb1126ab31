package app.ads.event

/** An event of a shown ad, as the ads report it. */
interface AdEvent
