package filters

/** A merged lambda group's filter cases, as exoplayer2.analytics.a0_2 hands its values to them. */
interface FilterLambda : (Any?) -> Any?
