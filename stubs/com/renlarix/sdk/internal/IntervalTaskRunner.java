// Stand-in for a RenlaRix SDK internal (IntervalTaskRunner) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.renlarix.sdk.internal;

public class IntervalTaskRunner {
    public static void a(com.renlarix.sdk.internal.IntervalTaskRunner a0) {
    }
}
