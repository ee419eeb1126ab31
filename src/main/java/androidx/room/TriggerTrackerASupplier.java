package androidx.room;

import rw.a_2;

/**
 * Each invoke calls a again, and nothing is cached between calls.
 */
public final class TriggerTrackerASupplier implements a_2 {
    @Override  // rw.a_2
    public final Object invoke() {
        return TriggerBasedInvalidationTracker.a();
    }
}
