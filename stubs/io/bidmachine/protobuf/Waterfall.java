// Stand-in for BidMachine's protobuf Waterfall: only the estimated-price type merged lambdas name.
package io.bidmachine.protobuf;

public class Waterfall {
    public static class Result {
        public static class EstimatedPrice {
        }
    }
}
