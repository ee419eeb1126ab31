package androidx.room;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke calls b again, and nothing is cached between calls.
 */
public final class TriggerTrackerBSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // One of Room's empty refresh callbacks.
        return kotlin.Unit.INSTANCE;
    }
}
