package emitters

/** The function-to-Consumer adapter, under the name the watchdog uses for its emitter. */
typealias EmitterConsumers = app.anr.ConsumerAdapter
