// Stand-in for a BidMachine SDK internal (BuildInfo): the lazy build value the merged lambda battery.ForwardingAction reads; it has none.
package io.bidmachine;

import android.content.Context;

public class BuildInfo {
    public static Object a(Context context) {
        return null;
    }
}
