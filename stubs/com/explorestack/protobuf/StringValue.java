// Stand-in for BidMachine's repackaged protobuf StringValue: the builder merge that the merged lambda
// androidx.compose.foundation.b_2 makes; a set value of the other replaces the first's.
package com.explorestack.protobuf;

public class StringValue {
    public String value = "";

    public static Builder newBuilder(StringValue prototype) {
        return new Builder().mergeFrom(prototype);
    }

    public static class Builder {
        private final StringValue result = new StringValue();

        public Builder mergeFrom(StringValue other) {
            if (!other.value.isEmpty()) result.value = other.value;
            return this;
        }

        /**
         * Gives the builder's own object, so later merges change it; protobuf's gives a copy.
         */
        public StringValue buildPartial() {
            return result;
        }
    }
}
