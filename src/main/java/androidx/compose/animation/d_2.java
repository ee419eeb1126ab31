/*
 * Dispatches several interfaces through one class, with the int variant choosing the branch in
 * apply, fromBundle, onCompleted and fromBundle_2. The second constructor also keeps a
 * VariantSelector, which handle registers with the rollouts registry obtained from the provider.
 * create ignores its container and returns the executor held by ExecutorsRegistrar.b. The static
 * helpers build a one-entry Bundle and open nested Compose groups.
 */
package androidx.compose.animation;

import android.os.Bundle;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.Composer;

import com.applovin.impl.u2_2;
import com.applovin.impl.y4_2;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import handlers.VariantHandler;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Timeline;

import java.util.concurrent.ScheduledExecutorService;

import libraryaccess.PrivateLambda;

import provider.DeferredProvider;
import provider.ValueProvider;

import rollouts.RolloutsSubscriberRegistry;

import selection.VariantSelector;

public final class d_2 implements Function, FeatureManager.Callback, Bundleable.Creator, VariantHandler,
        io.bidmachine.media3.common.Bundleable.Creator, ComponentFactory, DeferredProvider.Handler {
    /**
     * Tested values are 1 in apply, 3 in onCompleted, 4 in fromBundle and 7 in fromBundle_2; any
     * other value selects each method's default.
     */
    public final int a;
    /**
     * Left null by the int constructor.
     */
    public final VariantSelector b;

    public d_2(int variant) {
        this.a = variant;
        this.b = null;
    }

    /**
     * The variant is fixed at 11, which matches no case, so every method takes its default branch;
     * handle() registers the selector it keeps.
     */
    public d_2(VariantSelector selector) {
        this.a = 11;
        this.b = selector;
    }

    /**
     * The capacity only sizes the Bundle, which ends up holding the single string entry.
     */
    public static Bundle b(int capacity, String key, String value) {
        Bundle bundle = new Bundle(capacity);
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Leaves both groups open, so the caller must close each one with endReplaceableGroup, inner
     * first, after using the remembered value.
     */
    public static Object d(int outerKey, Composer composer, int innerKey) {
        composer.startReplaceableGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
        return composer.rememberedValue();
    }

    @Override
    public final Object apply(Object obj) {
        // The expected argument type depends on the variant: 1 needs a y4_2, and every other
        // variant needs a Track; a mismatch throws ClassCastException.
        switch (this.a) {
            case 1:
                return u2_2.w((y4_2) obj);
            default:
                // Mp4Extractor's private track modifier.
                return PrivateLambda.run(Mp4Extractor.class.getName(), "lambda$processMoovAtom$1", null, (Track) obj);
        }
    }

    @Override
    public Object create(ComponentContainer source) {
        // The cast checks that the supplied value really is a ScheduledExecutorService before it
        // is handed to the container.
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Variant 4 decodes a PercentageRating, and any other variant decodes an AdPlaybackState.
        switch (this.a) {
            case 4:
                return PercentageRating.CREATOR.fromBundle(bundle);
            default:
                return AdPlaybackState.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // Variant 3 forwards the flag to the FacebookSdk lambda, and every other variant forwards
        // it to the InstrumentManager lambda.
        switch (this.a) {
            case 3:
                // facebook-core's private lambda, taken as the first of the five of its (boolean) shape that fit.
                PrivateLambda.run(FacebookSdk.class.getName(), "sdkInitialize$lambda-4", null, enabled);
                return;
            default:
                // facebook-core's private lambda, taken as the first of the three of its (boolean) shape that fit.
                PrivateLambda.run(InstrumentManager.class.getName(), "start$lambda-0", null, enabled);
                return;
        }
    }

    @Override
    public final io.bidmachine.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        // Variant 7 decodes a MediaItem, and any other variant decodes a Timeline.
        switch (this.a) {
            case 7:
                return MediaItem.a(bundle);
            default:
                return Timeline.a(bundle);
        }
    }

    @Override
    public final void handle(ValueProvider provider) {
        ((RolloutsSubscriberRegistry) provider.get()).register(this.b);
        // Checks the tag's level first so the debug message is written only when that level is
        // enabled.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }
}
