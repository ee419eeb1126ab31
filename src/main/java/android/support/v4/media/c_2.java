/*
 * Collects helpers for Compose, strings and reporting events, plus an instance class serving many
 * callback interfaces. kind matters only in apply: 3 tests whether an activity's requested
 * orientation is in a fixed set, and any other kind parses a string through MediaFileParser.d.
 * extract reports the installer of this app. The remaining overrides forward to player and ad
 * library factories.
 */
package android.support.v4.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.firebase.FirebaseCommonRegistrar;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.MediaFileParser;

import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.source.chunk.BundledChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor;
import io.bidmachine.media3.extractor.TrackOutput;

import java.util.List;

import libraryaccess.PrivateLambda;

import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.models.Ad;

import registry.ContextValueComponent.DispatchCallback;
import screen.ActivityChecks;

public final class c_2 implements Function, FeatureManager.Callback, Bundleable.Creator, CacheKeyFactory, CheckedFunction, io.bidmachine.media3.common.Bundleable.Creator, ChunkExtractor.Factory, DispatchCallback {

    /**
     * 3 selects the orientation test in apply; every other value selects the string parse.
     */
    public final int a;

    public c_2(int kind) {
        this.a = kind;
    }

    public static Object c(Composer composer, int groupKey) {
        // Opens a replaceable group and leaves it open, so the caller must end it; the returned
        // value is the current LocalDensity.
        composer.startReplaceableGroup(groupKey);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }

    public static String d(Object value, String prefix) {
        // append(Object) writes String.valueOf, so a null value appears as "null".
        return new StringBuilder(prefix).append(value)
                .toString();

    }

    public static String e(StringBuilder sb, String suffix, int value) {
        // Appends value before suffix, the reverse of the parameter order; for example, "n=" with
        // ";" and 4 gives "n=4;".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void f(Ad ad, ReportingEvent event) {
        // Copies the session id into the impression id, along with the campaign and config ids.
        event.setImpId(ad.getSessionId());
        event.setCampaignId(ad.getCampaignId());
        event.setConfigId(ad.getConfigId());
    }

    @Override
    public Object apply(Object it) {
        switch (a) {
            case 3:
                // true when the activity requests a landscape-capable orientation
                Activity activity = (Activity) it;
                // Returns true for landscape, portrait, user landscape, user portrait and locked.
                // It also returns true for nosensor, sensor landscape, sensor portrait and the two
                // reverse orientations. It returns false for the rest, such as unspecified,
                // sensor, full sensor or user.
                int requestedOrientation = activity.getRequestedOrientation();
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE &&
                        requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT &&
                        requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LOCKED &&
                        requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE &&
                        requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    switch (requestedOrientation) {
                        case ActivityInfo.SCREEN_ORIENTATION_NOSENSOR:
                        case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                        case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                        case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                            return true;
                        case ActivityInfo.SCREEN_ORIENTATION_BEHIND:
                            // BEHIND defers to ActivityChecks.check, passing a fresh kind-3
                            // instance of this class.
                            return ActivityChecks.check(activity, new c_2(3));
                        default:
                            return false;
                    }
                }
                return true;

            default:
                // A non-String argument fails the cast with ClassCastException.
                return MediaFileParser.d((String) it);
        }

    }

    @Override
    public String extract(Context context) {
        // getInstallerPackageName returns null when no installer is recorded, and that case
        // returns an empty string.
        String installingPackageName = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
        return installingPackageName != null
                ? FirebaseCommonRegistrar.a(installingPackageName)
                : "";
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // CacheKeyFactory's private default key lambda.
        return (String) PrivateLambda.run(CacheKeyFactory.class.getName(), "lambda$static$0", null, dataSpec);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format primaryTrackFormat, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput playerEmsgTrackOutput, PlayerId playerId) {
        // Forwards all six arguments unchanged; kind plays no part.
        return BundledChunkExtractor.a(primaryTrackType, primaryTrackFormat, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Uses the same creator for every kind.
        return MediaItem.CREATOR.fromBundle(bundle);
    }

    @Override
    public void onCompleted(boolean success) {
        // facebook-core's private lambda, taken as the first of the eleven of its (boolean) shape that fit.
        PrivateLambda.run("com.facebook.appevents.AppEventsManager$start$1", "onSuccess$lambda-0", null, success);
    }

    @Override
    public final io.bidmachine.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        return AdPlaybackState.AdGroup.a(bundle);
    }


}
