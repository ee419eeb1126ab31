// Stand-in for BidMachine's repackaged media3 DecoderCounters (SDK internal): the type merged lambdas name.
package io.bidmachine.media3.exoplayer

class DecoderCounters
