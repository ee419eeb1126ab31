/*
 * Routes calls from several library interfaces to fixed targets, in the same pattern as its
 * sibling class. The constructor value a chooses the branch in execute (4), fromBundle_2 (5) and
 * apply (1). onCompleted, fromBundle, create and evaluate ignore it. The companion helpers store
 * the current time in a bundle and open a Compose replaceable group.
 */
package androidx.compose.animation

import android.os.Bundle

import androidx.arch.core.util.Function
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier

import com.applovin.impl.u2_2
import com.applovin.impl.y4_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.gms.ads.internal.zzv
import com.google.firebase.concurrent.ExecutorsRegistrar

import com.google.common.base.Function as Mapper

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.media3.common.HeartRating
import io.bidmachine.media3.common.ThumbRating
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder
import io.bidmachine.media3.extractor.mp4.Mp4Extractor
import io.bidmachine.media3.extractor.mp4.Track
import io.bidmachine.rendering.internal.h

import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.internal.Intrinsics

import libraryaccess.PrivateLambda

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/** Shared callback implementation; [a] selects which target a call is dispatched to. */
class c_2(val a: Int) : Function<Any?, Any?>, Bundleable.Creator<Bundleable>, Executable<Any?>,
    io.bidmachine.media3.common.Bundleable.Creator<io.bidmachine.media3.common.Bundleable>, Mapper<Any?, Any?>,
    io.bidmachine.rendering.utils.Executable<Any?>, FeatureManager.Callback, ComponentFactory<Any?>,
    Id3Decoder.FramePredicate {

    companion object {
        /**
         * This writes the current millisecond time from zzv.zzC() under key, which replaces any
         * earlier value stored there.
         */
        @JvmStatic
        fun a(bundle: Bundle, key: String) {
            bundle.putLong(key, zzv.zzC().currentTimeMillis())
        }

        @JvmStatic
        fun b(modifier: Modifier, paramName: String, composer: Composer, key: Int): Boolean {
            // If modifier is null this throws before the composer is touched, so no group is left
            // open.
            Intrinsics.checkNotNullParameter(modifier, paramName)
            // The group opened here is not closed by this method. The caller must balance it with
            // endReplaceableGroup.
            composer.startReplaceableGroup(key)
            // The returned flag reports whether composition tracing is active and does not depend
            // on modifier.
            return isTraceInProgress()
        }
    }

    /**
     * A value of 4 closes an AdProcessCallback. Any other value casts o to h and calls b, and a
     * mismatched argument throws ClassCastException.
     */
    override fun execute(o: Any?) = when (a) {
        4 -> {
            (o as AdProcessCallback).processClosed()
        }
        else -> {
            (o as h).b()
        }
    }
    // facebook-core's private lambda, taken as the first of the three of its (boolean) shape that fit.
    override fun onCompleted(enabled: Boolean) {
        PrivateLambda.run(InstrumentManager::class.java.name, "start\$lambda-0", null, enabled)
    }
    /**
     * This ignores a and forwards every bundle to TrackGroupArray.CREATOR.
     */
    override fun fromBundle(bundle: Bundle) = TrackGroupArray.CREATOR.fromBundle(bundle)
    /**
     * The container goes unused, and the get() result from ExecutorsRegistrar.c is cast on each
     * call.
     */
    override fun create(container: ComponentContainer) = ExecutorsRegistrar.c.get() as ScheduledExecutorService
    /**
     * A value of 5 goes to HeartRating.b and any other value goes to ThumbRating.b. The bundle may
     * be null.
     */
    override fun fromBundle_2(bundle: Bundle?) = when (a) {
        5 -> {
            HeartRating.b(bundle)
        }
        else -> {
            ThumbRating.b(bundle)
        }
    }
    /**
     * The five ints are passed unchanged, and the predicate's answer is whatever Id3Decoder.a
     * returns.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int) =
        Id3Decoder.a(majorVersion, id0, id1, id2, id3)
    /**
     * A value of 1 expects a y4_2. Any other value expects a Track, and the cast throws if o is
     * the wrong type.
     */
    override fun apply(o: Any?): Any? = when (a) {
        1 -> {
            u2_2.t(o as y4_2)
        }
        else -> {
            Mp4Extractor.b(o as Track)
        }
    }
}
