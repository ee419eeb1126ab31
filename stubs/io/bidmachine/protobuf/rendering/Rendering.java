// Stand-in for BidMachine's rendering protobuf: its orientation type, which commerce.DelegatingAdapter passes on.
package io.bidmachine.protobuf.rendering;

public class Rendering {
    public enum Orientation {
    }
}
