package adsmodule

/** The ads module that androidx.room.i case 1 builds: the one ad-stack factory. */
internal typealias AdsModule = app.ads.bootstrap.AdsComponentFactory
