// Stand-in for a BidMachine SDK internal (a1_2) that sets the ad type on the contextual data; the builder keeps it.
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;

public class a1_2 {
    public static void a(ContextualData.Builder builder, AdsType type) {
        builder.adsType = type;
    }
}
