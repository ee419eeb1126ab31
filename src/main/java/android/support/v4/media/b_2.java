/*
 * Gathers static helpers for Compose node updates, list access, strings and reporting events. It
 * also has an instance class that serves as callback for several SDK and player interfaces. The
 * kind field matters only to fromBundle; every other method does the same thing whatever kind was
 * given. extract classifies the device form factor from package-manager features.
 */
package android.support.v4.media;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;

import com.applovin.impl.y4_2;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.media3.common.AdPlaybackState;

import java.util.ArrayList;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;

import libraryaccess.PrivateLambda;

import net.pubnative.lite.sdk.analytics.ReportingEvent;

import registry.ContextValueComponent.DispatchCallback;

public final class b_2 implements Function, FeatureManager.Callback, ListenerSet.Event, Bundleable.Creator, TrackSelector.InvalidationListener, Executable, io.bidmachine.media3.common.Bundleable.Creator, DispatchCallback {

    /**
     * 7 makes fromBundle return a HeartRating; every other value gives TrackSelectionParameters.
     */
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    public static SkippableUpdater a(ComposeUiNode.Companion companion, Composer composer, ViewConfiguration configuration, Composer reusingComposer, Composer updaterComposer) {
        // Updater.set, whose mangled name Java can't call: a changed value is remembered and applied to the node.
        Function2 block = companion.getSetViewConfiguration();
        // While a node is being inserted the value is always applied. Otherwise it is applied only
        // when it differs from the remembered one, so an unchanged configuration is not applied
        // again.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), configuration)) {
            composer.updateRememberedValue(configuration);
            // The remembered value is updated first, so the next composition compares against this
            // configuration.
            composer.apply(configuration, block);
        }

        // Reusing is enabled on its own composer whether or not anything was applied above.
        reusingComposer.enableReusing();
        return (SkippableUpdater) PrivateLambda.run(SkippableUpdater.class.getName(), "box-impl", null, updaterComposer);
    }

    public static KotlinNothingValueException c(String message) {
        // composeRuntimeError always throws, so the return is never reached. The exception type
        // lets a caller write throw c(...) where the compiler needs a throw.
        ComposerKt.composeRuntimeError(message);
        return new KotlinNothingValueException();
    }

    public static Object d(ArrayList list, int offset) {
        // offset 1 gives the last element; 0, or a value above size(), throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static String e(int key, String prefix) {
        // e(5, "id=") returns "id=5".
        return new StringBuilder(prefix).append(key).toString();
    }

    public static ReportingEvent f(String eventType) {
        ReportingEvent event = new ReportingEvent();
        event.setEventType(eventType);
        return event;
    }

    @Override
    public final Object apply(Object ad) {
        return com.applovin.impl.sdk.ad.b_2.P((y4_2) ad);
    }

    @Override
    public String extract(Context context) {
        // The checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch features gives "tv". If none match, the result is "". The SDK_INT
        // test short-circuits, so the embedded feature is queried only from Android O on.
        return context.getPackageManager()
                .hasSystemFeature("android.hardware.type.television")
                ? "tv"
                : context.getPackageManager()
                .hasSystemFeature("android.hardware.type.watch")
                ? "watch"
                : context.getPackageManager()
                .hasSystemFeature("android.hardware.type.automotive")
                ? "auto"
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager()
                .hasSystemFeature("android.hardware.type.embedded")
                ? "embedded"
                : "";
    }

    /**
     * A callback of any other type fails with ClassCastException.
     */
    @Override
    public final void execute(Object callback) {
        ((AdProcessCallback) callback).processClicked();
    }

    @Override
    public Bundleable fromBundle(Bundle it) {
        switch (a) {
            case 7:
                return HeartRating.CREATOR.fromBundle(it);
            default:
                return TrackSelectionParameters.fromBundle(it);

        }
    }

    @Override
    public final void invoke(Object listener) {
        // ExoPlayer 2.18's seek-processed callback, by its name (2.19.1 lacks it).
        PrivateLambda.run(Player.Listener.class.getName(), "onSeekProcessed", (Player.Listener) listener);
    }

    @Override
    public void onCompleted(boolean success) {
        // facebook-core's private lambda, taken as the first of the eleven of its (boolean) shape that fit.
        PrivateLambda.run("com.facebook.appevents.AppEventsManager$start$1", "onSuccess$lambda-0", null, success);
    }

    @Override
    public final void onTrackSelectionsInvalidated() {
        // DownloadHelper's private no-op invalidation listener.
        PrivateLambda.run(DownloadHelper.class.getName(), "lambda$new$2", null);
    }
    /**
     * Gives the same result for every kind.
     */
    @Override
    public final io.bidmachine.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        return AdPlaybackState.a(bundle);
    }

}
