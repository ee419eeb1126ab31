// Stand-in for BidMachine's media3 cue creator step, which the merged lambda androidx.compose.ui.graphics.a0_2 calls; it does nothing.
package io.bidmachine.media3.common.text;

public class Cue {
    public static io.bidmachine.media3.common.Bundleable a(android.os.Bundle a0) {
        return null;
    }
}
