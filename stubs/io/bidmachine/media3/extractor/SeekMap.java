// Stand-in for a BidMachine SDK internal (SeekMap) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine.media3.extractor;

public class SeekMap {
}
