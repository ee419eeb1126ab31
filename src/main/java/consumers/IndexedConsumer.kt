package consumers

/** The consumer wrapper under the name the ads factory uses. */
typealias IndexedConsumer = mediation.SelectorConsumer
