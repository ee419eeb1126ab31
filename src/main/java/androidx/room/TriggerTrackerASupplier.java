package androidx.room;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke calls a again, and nothing is cached between calls.
 */
public final class TriggerTrackerASupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Room's default refresh gate: refreshes are always allowed.
        return Boolean.TRUE;
    }
}
