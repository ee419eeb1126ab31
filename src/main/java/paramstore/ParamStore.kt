package paramstore

/** Where the collector keeps the ad parameter values it gathers. */
class ParamStore
