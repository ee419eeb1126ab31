// Stand-in for BidMachine's AdCOM context protobuf: the device builder's carrier and language, which the merged lambdas commerce.DelegatingAdapter and exoplayer2.analytics.a0_2 set; it keeps the values.
package com.explorestack.protobuf.adcom;

public class Context {
    public static class Device {
        public static final class Builder {
            public String carrier;
            public String lang;

            /**
             * Null is kept here; protobuf setters throw NullPointerException.
             */
            public Builder setCarrier(String value) {
                carrier = value;
                return this;
            }

            public Builder setLang(String value) {
                lang = value;
                return this;
            }
        }
    }
}
