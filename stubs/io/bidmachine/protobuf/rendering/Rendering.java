// Stand-in for BidMachine's rendering protobuf: its orientation and cache types, which commerce.DelegatingAdapter and exoplayer2.analytics.a0_2 pass on.
package io.bidmachine.protobuf.rendering;

public class Rendering {
    public enum Orientation {
    }

    public enum CacheType {
    }
}
