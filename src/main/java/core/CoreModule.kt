package core

/** The core module's API, as the ads factory names it. */
typealias CoreModule = CoreApi
