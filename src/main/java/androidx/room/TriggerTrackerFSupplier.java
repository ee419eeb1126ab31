package androidx.room;

import rw.a_2;

/**
 * Each invoke calls f again, and nothing is cached between calls.
 */
public final class TriggerTrackerFSupplier implements a_2 {
    @Override  // rw.a_2
    public final Object invoke() {
        return TriggerBasedInvalidationTracker.f();
    }
}
