// Stand-in for BidMachine's repackaged media3 Bundleable (SDK internal). Its Creator's method is named fromBundle_2:
// the merged groups implement it beside ExoPlayer's Bundleable.Creator, whose fromBundle(Bundle) differs only in its
// return type, and Java can't hold both under one name. toBundle gives an empty bundle (the stand-ins keep no state).
package io.bidmachine.media3.common;

import android.os.Bundle;

public interface Bundleable {
    /**
     * Media3 declares toBundle abstract, so each real type writes its own fields; here every
     * implementer inherits the empty bundle.
     */
    default Bundle toBundle() {
        return new Bundle();
    }

    interface Creator<T extends Bundleable> {
        T fromBundle_2(Bundle bundle);
    }
}
