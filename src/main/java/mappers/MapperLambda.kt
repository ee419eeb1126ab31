package mappers

/** A merged lambda group's mapping cases, as exoplayer2.analytics.a0_2 hands its values to them. */
interface MapperLambda : (Any?) -> Any?
