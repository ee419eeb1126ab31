// Stand-in for BidMachine's contextual-data protobuf: the impression-data builder field the merged lambda battery.DelegatingConsumer sets; it keeps the value.
package io.bidmachine.protobuf.sdk;

public class ContextualData {
    public static final class ImpressionData {
        public static final class Builder {
            public int imimd;

            public Builder setImimd(int value) {
                imimd = value;
                return this;
            }
        }
    }

    // The builder io.bidmachine.a1_2 sets the ad type on.
    public static final class Builder {
        public io.bidmachine.AdsType adsType;
    }
}
