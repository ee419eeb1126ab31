// Stand-in for BidMachine's repackaged media3 load event types (SDK internals).
package io.bidmachine.media3.exoplayer.source

class LoadEventInfo

class MediaLoadData
