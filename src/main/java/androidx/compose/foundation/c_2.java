/*
 * Implements an interpolator through a ConstraintLayout lambda reached by PrivateLambda, and a
 * creator that builds a PlaybackException from a Bundle. Neither holds state. The static helpers
 * validate a 1–4 index, combine a boolean into a hash, and join text for the o0 or adapter logs.
 */
package androidx.compose.foundation;

import android.os.Bundle;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.mbridge.msdk.foundation.tools.o0;

import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.PlaybackException;

import libraryaccess.PrivateLambda;

public final class c_2 implements Interpolator, Bundleable.Creator {

    // Returns a value from 1 to 4 unchanged; any other value throws.
    public static int a(int value) {
        // Tracing a(3): it is not 1, so result becomes 2; it is not 2, so result becomes 3; it
        // equals 3, so 3 is returned. A value such as 0 reaches throw null.
        int result = 1;
        if (value != 1) {
            result = 2;
            if (value != 2) {
                result = 3;
                if (value != 3) {
                    if (value != 4) {
                        throw null;
                    }
                    return 4;
                }
            }
        }
        return result;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so b(0, 31, true) is 38161.
     */
    public static int b(int hash, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }

    public static String c(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * A null exception message appends the text "null".
     */
    public static void d(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        o0.b(tag, builder.toString());
    }

    /**
     * Mutates the caller's builder, then logs its full content through the adapter.
     */
    public static void e(StringBuilder builder, String message, GoogleMediationAdapter adapter) {
        builder.append(message);
        adapter.log(builder.toString());
    }

    @Override // io.bidmachine.media3.common.Bundleable.Creator
    public final Bundleable fromBundle_2(Bundle bundle) {
        // Builds a new exception instance on every call.
        return new PlaybackException(bundle);
    }

    /**
     * Unboxes the reflective Float, so a null result would throw NullPointerException.
     */
    @Override
    public final float getInterpolation(float fraction) {
        // ConstraintLayout's easing lambda, taken as the first of the seven that fit.
        return (Float) PrivateLambda.run(Transition.class.getName(), "lambda$getInterpolator$1", null, fraction);
    }
}
