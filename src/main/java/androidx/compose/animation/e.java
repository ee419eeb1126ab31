/*
 * Uses its int variant to pick between two creators in fromBundle and fromBundle_2. onCompleted
 * ignores the variant and forwards the flag to a FacebookSdk lambda. The static helpers do small
 * arithmetic and concatenate messages into warning, verbose or o0 logs.
 */
package androidx.compose.animation;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.Log;
import com.ironsource.mediationsdk.logger.IronLog;
import com.mbridge.msdk.foundation.tools.o0;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.TrackSelectionOverride;

import libraryaccess.PrivateLambda;

public final class e implements FeatureManager.Callback, Bundleable.Creator,
        io.bidmachine.media3.common.Bundleable.Creator {
    /**
     * Only 4 in fromBundle and 8 in fromBundle_2 are tested; other values fall to the defaults.
     */
    public final int a;

    public e(int variant) {
        this.a = variant;
    }

    /**
     * For example, a(2, 3, 1, 0.5f) gives (6 + 1) * 0.5 = 3.5.
     */
    public static float a(float value, float scale, float offset, float factor) {
        return (value * scale + offset) * factor;
    }

    /**
     * For example, b(5, "count=", tag) logs the warning "count=5".
     */
    public static void b(int value, String message, String tag) {
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }

    /**
     * The tag is passed to o0.b first and the joined text second, the reverse of this method's
     * parameter order.
     */
    public static void c(String prefix, String suffix, String tag) {
        o0.b(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Logs the builder's whole content, including any text it held before these two appends.
     */
    public static void d(StringBuilder builder, String first, String second, IronLog log) {
        builder.append(first);
        builder.append(second);
        log.verbose(builder.toString());
    }

    /**
     * Only appends, leaving conversion to the caller.
     */
    public static void e(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Variant 4 decodes a Player.PositionInfo, and any other variant decodes a CueGroup.
        switch (this.a) {
            case 4:
                return Player.PositionInfo.CREATOR.fromBundle(bundle);
            default:
                return CueGroup.CREATOR.fromBundle(bundle);
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        // facebook-core's private lambda, taken as the first of the five of its (boolean) shape that fit.
        PrivateLambda.run(FacebookSdk.class.getName(), "sdkInitialize$lambda-4", null, enabled);
    }

    @Override
    public final io.bidmachine.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        // Variant 8 decodes a LiveConfiguration, and any other variant decodes a
        // TrackSelectionOverride.
        switch (this.a) {
            case 8:
                return MediaItem.LiveConfiguration.a(bundle);
            default:
                return TrackSelectionOverride.a(bundle);
        }
    }
}
