/*
 * Collects static helpers for string building, warning logs, Compose content and reporting events.
 * It also has a stateless class that serves as callback for several SDK and player interfaces.
 * With no kind field, each override always does the same thing: apply, execute, both fromBundle
 * methods, release and the invalidation listener each forward to one library call.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import com.applovin.impl.y4_2;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;

import net.pubnative.lite.sdk.analytics.ReportingEvent;

import kotlin.jvm.functions.Function3;

import libraryaccess.PrivateLambda;

public final class d_2 implements Function, FeatureManager.Callback, Bundleable.Creator, Executable, io.bidmachine.media3.common.Bundleable.Creator, DrmSessionManager.DrmSessionReference, TrackSelector.InvalidationListener {

    /**
     * Appends first, then second, to the shared builder and returns its whole contents, including
     * any earlier text.
     */
    public static String c(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String b(StringBuilder sb, Object part0, String part1) {
        sb.append(part0);
        sb.append(part1);
        return sb.toString();
    }

    public static void d(int value, String prefix, String tag) {
        // d(3, "retries: ", "Ads") logs "retries: 3" at warning level under tag "Ads".
        Log.w(tag, new StringBuilder(prefix).append(value)
                .toString());
    }

    public static void e(int changed, Function3 content, SkippableUpdater updater, Composer composer, int groupKey) {
        // The content runs before the group opens, and the group is left open for the caller to
        // end.
        content.invoke(updater, composer, changed);
        composer.startReplaceableGroup(groupKey);
    }

    public static void f(ReportingEvent event, String adFormat, String platform) {
        // The timestamp is wall-clock milliseconds at the moment of the call.
        event.setTimestamp(System.currentTimeMillis());
        event.setAdFormat(adFormat);
        event.setPlatform(platform);
    }
    @Override
    public final Object apply(Object ad) {
        return com.applovin.impl.sdk.ad.b_2.I((y4_2) ad);
    }

    /**
     * Reports the ad as shown; a callback of any other type fails the cast.
     */
    @Override
    public final void execute(Object callback) {
        ((AdProcessCallback) callback).processShown();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle);
    }

    @Override
    public void onCompleted(boolean success) {
        // facebook-core's private lambda, taken as the first of the eleven of its (boolean) shape that fit.
        PrivateLambda.run("com.facebook.appevents.AppEventsManager$start$1", "onSuccess$lambda-0", null, success);
    }

    @Override
    public final void onTrackSelectionsInvalidated() {
        DownloadHelper.d();
    }

    @Override
    public void release() {
        DrmSessionManager.DrmSessionReference.a();
    }

    @Override
    public final io.bidmachine.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        return AudioAttributes.a(bundle);
    }

}
