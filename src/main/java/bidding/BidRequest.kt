package bidding

/** The placement a post-bid load is for. */
data class BidRequest(val placement: String)
