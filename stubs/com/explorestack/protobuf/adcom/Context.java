// Stand-in for BidMachine's AdCOM context protobuf: the device builder's carrier, which the merged lambda commerce.DelegatingAdapter sets; it keeps the value.
package com.explorestack.protobuf.adcom;

public class Context {
    public static class Device {
        public static final class Builder {
            public String carrier;

            public Builder setCarrier(String value) {
                carrier = value;
                return this;
            }
        }
    }
}
