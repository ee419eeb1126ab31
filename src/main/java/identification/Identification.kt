package identification

/** The identification module's API, as the ads factory names it. */
typealias Identification = IdentificationApi
