// Stand-in for an ironSource SDK internal (mq) that the merged lambda androidx.work.impl.utils.d_2 calls; it does nothing.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class mq {
    public static void c(mq target, IronSourceError error) {
    }
}
