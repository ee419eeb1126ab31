package androidx.room;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke calls f again, and nothing is cached between calls.
 */
public final class TriggerTrackerFSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // One of Room's empty refresh callbacks.
        return kotlin.Unit.INSTANCE;
    }
}
