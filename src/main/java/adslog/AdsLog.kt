package adslog

/** The ads module's logger, under the name the ads start callbacks read it by. */
typealias AdsLog = logging.AdsLog
