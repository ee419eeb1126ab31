/*
 * Bundles a target, an int and a payload into a Runnable. Each of the two constructors fixes which
 * of two calls run() makes, so callers never pass the selector themselves.
 */
package androidx.activity;

import android.util.Pair;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import io.bidmachine.media3.exoplayer.MediaSourceList;

// Runs one of two callbacks with a stored object, an int and a payload, chosen by the constructor used.
public final class i implements Runnable {
    /**
     * Set only by the constructors: 0 for the activity-result path, 1 for the other.
     */
    public final int a;
    public final Object c;
    public final int b;
    public final Object d;

    /**
     * Used when a contract yields its result at once. Running this later delivers that value under
     * the request code.
     */
    public i(ComponentActivity$activityResultRegistry$1 registry, int requestCode, ActivityResultContract.SynchronousResult synchronousResult) {
        this.a = 0;
        this.c = registry;
        this.b = requestCode;
        this.d = synchronousResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (a) {
            case 0:
                ((ActivityResultRegistry) this.c).dispatchResult(this.b, ((ActivityResultContract.SynchronousResult) this.d).getValue());
                return;
            default:
                MediaSourceList.a_2.g((MediaSourceList.a_2) this.c, (Pair) this.d, this.b);
                return;
        }
    }

    public i(MediaSourceList.a_2 target, Pair pair, int index) {
        this.a = 1;
        this.c = target;
        this.d = pair;
        this.b = index;
    }
}
