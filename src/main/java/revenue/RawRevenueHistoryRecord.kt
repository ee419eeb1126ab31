package revenue

/**
 * One stored entry of the ad revenue history, as Gson reads it back.
 */
class RawRevenueHistoryRecord
