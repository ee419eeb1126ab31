package adsscope

/** The ads module's coroutine scope. */
typealias AdsScope = concurrency.AdsCoroutineScope
