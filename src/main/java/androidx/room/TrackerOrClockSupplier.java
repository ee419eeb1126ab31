/*
 * Returns Unit for kind 0 and, for any other kind, the current wall-clock time in milliseconds
 * since the epoch, boxed as a Long.
 */
package androidx.room;

import kotlin.jvm.functions.Function0;

public final class TrackerOrClockSupplier implements Function0 {
    public final int kind;

    public TrackerOrClockSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // One of Room's empty refresh callbacks.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // This clock can jump when the device time is changed, since it is not an
                // elapsed-time source.
                return System.currentTimeMillis();
            }
        }
    }
}
