// Stand-in for BidMachine's repackaged media3 StreamKey (SDK internal): the creator call merged lambdas make; it does nothing.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class StreamKey implements Bundleable {
    public static StreamKey fromBundle(Bundle bundle) {
        return null;
    }
}
