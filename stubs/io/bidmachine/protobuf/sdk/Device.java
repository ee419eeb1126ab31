// Stand-in for BidMachine's device protobuf: the builder field the merged lambda battery.DelegatingConsumer sets; it keeps the value.
package io.bidmachine.protobuf.sdk;

public class Device {
    public static final class Builder {
        public String cpuvendor;

        /**
         * Takes null here; a protobuf-java builder setter throws NullPointerException on null.
         */
        public Builder setCpuvendor(String value) {
            cpuvendor = value;
            return this;
        }
    }
}
