package app.anr

/** A step AnrTracker is given for its events; the tracker holds the list and calls none. */
interface EventProcessor
