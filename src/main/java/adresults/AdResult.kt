package adresults

/** What the ad lambda group's mapping cases give back. */
interface AdResult
