package adsconfig

/** The config holder the factory's config updates go through. */
typealias AdsConfigUpdater = ads.config.ConfigWrapper
