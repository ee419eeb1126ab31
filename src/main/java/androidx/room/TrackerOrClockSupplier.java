package androidx.room;

import rw.a_2;

public final class TrackerOrClockSupplier implements a_2 {
    public final int kind;

    public TrackerOrClockSupplier(int kind) {
        this.kind = kind;
    }

    @Override  // rw.a_2
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return TriggerBasedInvalidationTracker.d();
            }
            // Any kind but 0 returns the current wall-clock time in milliseconds, boxed as a Long.
            default: {
                return System.currentTimeMillis();
            }
        }
    }
}
