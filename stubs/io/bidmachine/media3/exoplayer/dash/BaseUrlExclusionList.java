// Stand-in for BidMachine's media3 base-URL exclusion list: its comparison of base URLs by priority.
package io.bidmachine.media3.exoplayer.dash;

import io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl;

public final class BaseUrlExclusionList {
    public static int a(BaseUrl first, BaseUrl second) {
        // Ties on priority compare equal here; media3 then orders them by service location.
        return Integer.compare(first.priority, second.priority);
    }
}
