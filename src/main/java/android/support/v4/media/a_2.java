/*
 * Holds small static helpers for hashing, string building and map filling. The instance class uses
 * its kind field only to pick the Bundle creator in fromBundle; the other callbacks ignore kind.
 * extract reports the app's minimum SDK level as text.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.explorestack.protobuf.adcom.AdcomProto;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.gms.internal.ads.zzgww;

import java.util.HashMap;

import libraryaccess.PrivateLambda;

import registry.ContextValueComponent.DispatchCallback;

public final class a_2 implements FeatureManager.Callback, Bundleable.Creator, DispatchCallback {

    /**
     * Read only by fromBundle: 6 means Format, anything else TrackSelectionOverride.
     */
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    public static int a(int base, int multiplier, double value) {
        // One hash-combining step. Double.hashCode folds the double's 64 bits into an int, and the
        // sum and product wrap on int overflow. Example: base 0, multiplier 1 and value 1.0 give
        // 1072693248.
        return (base + Double.hashCode(value)) * multiplier;
    }

    public static int c(int a, int b, int c) {
        // The two additions wrap on int overflow.
        return zzgww.zzD(a) + b + c;
    }

    public static Object d(int index) {
        // The index follows the order of the enums in the descriptor's file; an index outside the
        // list throws IndexOutOfBoundsException.
        return AdcomProto.getDescriptor()
                .getEnumTypes()
                .get(index);
    }

    public static String e(StringBuilder sb, float value, char suffix) {
        // The builder is changed in place and keeps the appended text; for example, "w=" with 1.5f
        // and '%' returns "w=1.5%".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String f(StringBuilder builder, boolean value, String suffix) {
        // A boolean appends as "true" or "false".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder g(int key, String prefix, String suffix) {
        // Returns the builder rather than a String, so callers can keep appending; g(3, "id=",
        // ";") holds "id=3;".
        return new StringBuilder(prefix)
                .append(key)
                .append(suffix);
    }

    public static void h(HashMap map, String key1, Integer value1, int value2, String key2) {
        // If key1 equals key2, the second put wins; value2 is boxed to Integer.
        map.put(key1, value1);
        map.put(key2, value2);
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A missing ApplicationInfo yields an empty string rather than null.
        return applicationInfo != null
                ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (a) {
            case 6:
                return Format.CREATOR.fromBundle(bundle);
            default:
                return TrackSelectionOverride.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public void onCompleted(boolean success) {
        // facebook-core's private lambda, taken as the first of the eleven of its (boolean) shape that fit.
        PrivateLambda.run("com.facebook.appevents.AppEventsManager$start$1", "onSuccess$lambda-0", null, success);
    }
}
