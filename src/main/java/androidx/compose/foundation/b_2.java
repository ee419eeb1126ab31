/*
 * Implements an interpolator, a length counter, a two-argument function and a bundle creator by
 * delegation. Interpolation and length counting reach library-private lambdas through
 * PrivateLambda, apply goes to VerificationResourceMapper, and fromBundle_2 goes to
 * PercentageRating. The static helpers combine hashes, map position indices, merge protobuf
 * values, make a synchronized map and add RelativeLayout rules.
 */
package androidx.compose.foundation;

import android.os.Bundle;
import android.text.Editable;
import android.widget.RelativeLayout;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.explorestack.protobuf.StringValue;
import com.google.android.material.textfield.TextInputLayout;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.Verification;

import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.PercentageRating;

import libraryaccess.PrivateLambda;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class b_2 implements Interpolator, TextInputLayout.LengthCounter, BiFunction, Bundleable.Creator {

    // Maps a position index (1-7) to android.view.Gravity flags; any other value throws.
    public static int a(int position) {
        // For example, a(4) returns 17, while 0 or 8 reach throw null, which raises
        // NullPointerException.
        switch (position) {
            case 1:
                return 51;
            case 2:
                return 49;
            case 3:
                return 53;
            case 4:
                return 17;
            case 5:
                return 83;
            case 6:
                return 81;
            case 7:
                return 85;
            default:
                throw null;
        }
    }

    /**
     * Works as one step of a hash chain, where b(dp, h, 31) is (Float.hashCode(dp) + h) * 31 and
     * overflow wraps silently.
     */
    public static int b(float dp, int hash, int multiplier) {
        return (Float.hashCode(dp) + hash) * multiplier;
    }

    /**
     * For example, c(31, 2, 3, 4) gives 62 + 3 + 4 = 69; overflow wraps.
     */
    public static int c(int first, int second, int third, int fourth) {
        return first * second + third + fourth;
    }

    /**
     * Merges other's fields over a copy of value, and buildPartial skips the initialization check.
     */
    public static StringValue d(StringValue value, StringValue other) {
        return StringValue.newBuilder(value).mergeFrom(other).buildPartial();
    }

    /**
     * Each call makes a fresh map, and iterating it still requires synchronizing on the map.
     */
    public static Map e() {
        return Collections.synchronizedMap(new HashMap<>());
    }

    public static void f(String id, int start, RelativeLayout.LayoutParams params, int verb) {
        // The anchor id is the hash of id from index start onward, so the anchor view must carry
        // that same hash; a start past the end throws StringIndexOutOfBoundsException.
        params.addRule(verb, id.substring(start).hashCode());
    }

    @Override
    public final Object apply(Object verification, Object map) {
        // The second argument must be a HashMap, not just any Map, or the cast throws.
        return VerificationResourceMapper.b((Verification) verification, (HashMap) map);
    }

    /**
     * Unboxes the reflective result, so a null return would throw NullPointerException.
     */
    @Override
    public final int countLength(Editable editable) {
        // Material's private default length counter.
        return (Integer) PrivateLambda.run(TextInputLayout.class.getName(), "lambda$new$0", null, editable);
    }

    @Override // io.bidmachine.media3.common.Bundleable.Creator
    public final Bundleable fromBundle_2(Bundle bundle) {
        return PercentageRating.b(bundle);
    }

    /**
     * The result is unboxed from a Float in the same way.
     */
    @Override
    public final float getInterpolation(float fraction) {
        // ConstraintLayout's easing lambda, taken as the first of the seven that fit.
        return (Float) PrivateLambda.run(Transition.class.getName(), "lambda$getInterpolator$1", null, fraction);
    }
}
