// Stand-in for ironSource's thread manager, whose step the merged lambda androidx.work.impl.utils.d_2 calls; it does nothing.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public class IronSourceThreadManager {
    public static void b(Runnable runnable, CountDownLatch latch) {
    }
}
