package bidadapter

/**
 * A network's bidding adapter.
 */
interface BidAdapter
