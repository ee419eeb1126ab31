// Stand-in for Firebase's executors registrar: its lazily made scheduled executor, which the merged lambda
// androidx.compose.animation.d_2 hands out as a component (b_2 and c_2 others).
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorsRegistrar {
    public static final LazyExecutor a = new LazyExecutor();
    public static final LazyExecutor b = new LazyExecutor();
    public static final LazyExecutor c = new LazyExecutor();

    /** Makes the executor on the first get, then gives that one. */
    public static final class LazyExecutor {
        private ScheduledExecutorService executor;

        public synchronized ScheduledExecutorService get() {
            if (executor == null) executor = Executors.newSingleThreadScheduledExecutor();
            return executor;
        }
    }
}
