/*
 * A stateless adapter that implements nine callback, factory and provider interfaces from media,
 * ad and SDK libraries, so one object can be handed to any of them. Each override casts its
 * argument where needed and forwards it to a single library call, returning that call's result
 * unchanged. Two overrides reach static private lambdas through PrivateLambda.run, by class name
 * and method name with a null receiver. The companion holds unrelated static helpers for string
 * building, vector removal and mutable property references; none share state.
 */
package android.support.v4.media

import android.os.Bundle
import android.view.SurfaceView

import androidx.arch.core.util.Function
import androidx.compose.runtime.collection.MutableVector

import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.y4_2
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.DebugViewProvider

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.media3.common.ColorInfo
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import io.bidmachine.media3.extractor.TrackOutput
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder
import io.bidmachine.media3.extractor.mp3.Mp3Extractor

import java.io.File

import libraryaccess.PrivateLambda

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

class MediaBridge : ListenerSet.Event<Any?>,
    Executable<Any?>,
    Function<Any?, Any?>,
    Id3Decoder.FramePredicate,
    ChunkExtractor.Factory,
    Bundleable.Creator<Bundleable>,
    io.bidmachine.media3.common.Bundleable.Creator<io.bidmachine.media3.common.Bundleable>,
    DebugViewProvider,
    FeatureManager.Callback {

    /**
     * Each listener in the set is cast to Player.Listener, so a listener of any other type throws
     * ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (listener as Player.Listener).onRenderedFirstFrame()
    }

    /**
     * The callback is cast to AdProcessCallback, so any other object throws ClassCastException.
     */
    override fun execute(callback: Any?) {
        (callback as AdProcessCallback).processVisibilityTrackerImpression()
    }

    override fun apply(ad: Any?): Any? {
        // The ad must be a y4_2 or the cast throws; whatever b_2.B returns is passed back as is.
        return b_2.B(ad as y4_2)
    }

    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // The version and the four ID values are forwarded in the same order, and the boolean
        // result decides whether the ID3 frame is decoded.
        return Mp3Extractor.b(version, id0, id1, id2, id3)
    }

    override fun createProgressiveMediaExtractor(trackType: Int, format: Format?, enableEventMessageTrack: Boolean, closedCaptionFormats: MutableList<Format?>, trackOutput: TrackOutput?, playerId: PlayerId?): ChunkExtractor? {
        // All six arguments are forwarded unchanged and in order, and the returned extractor may
        // be null.
        return MediaParserChunkExtractor.a(trackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput, playerId)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Rebuilds a live configuration through its own CREATOR, which serves the exoplayer2
        // Creator interface.
        return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle)
    }

    override fun fromBundle_2(bundle: Bundle?): io.bidmachine.media3.common.Bundleable {
        // Serves the media3 Creator interface, whose fromBundle name clashes with the exoplayer2
        // one, by forwarding the possibly null bundle to ColorInfo.a.
        return ColorInfo.a(bundle)
    }

    /**
     * Width and height are passed through, and a null result stays null after the nullable cast.
     */
    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        // DebugViewProvider's private no-preview lambda.
        return PrivateLambda.run(DebugViewProvider::class.java.name, "lambda\$static\$0", null, width, height) as SurfaceView?
    }

    /**
     * The enabled flag is the only argument, and the lambda's return value is discarded.
     */
    override fun onCompleted(enabled: Boolean) {
        // facebook-core's private lambda, taken as the first of the eleven of its (boolean) shape that fit.
        PrivateLambda.run("com.facebook.appevents.AppEventsManager\$start\$1", "onSuccess\$lambda-0", null, enabled)
    }

    companion object {

        /**
         * The offset counts back from the end. With size 5, offset 1 removes index 4 and offset 2
         * removes index 3. Offset must lie between 1 and size.
         */
        @JvmStatic
        fun removeFromEnd(vector: MutableVector<*>, offset: Int): Any? {
            return vector.removeAt(vector.size - offset)
        }

        /**
         * Example: value 42, prefix "id=" and suffix "ms" give "id=42ms". A null suffix is
         * appended as the text "null".
         */
        @JvmStatic
        fun concatLong(value: Long, prefix: String, suffix: String?): String {
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        /**
         * The file is appended through its toString, and a null file is appended as "null".
         */
        @JvmStatic
        fun concatFile(file: File?, prefix: String): String {
            return StringBuilder(prefix).append(file).toString()
        }

        /**
         * Uses the runtime class of the boxed number, so a Kotlin Int yields "java.lang.Integer"
         * followed by the suffix.
         */
        @JvmStatic
        fun classNameWithSuffix(number: Number, suffix: String): String {
            return number.javaClass.name + suffix
        }

        /**
         * The caller's builder is mutated and its whole content is returned. Example: a builder
         * holding "a=" with true and ',' returns "a=true,".
         */
        @JvmStatic
        fun appendBooleanAndChar(builder: StringBuilder, flag: Boolean, separator: Char): String {
            builder.append(flag)
            builder.append(separator)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(first: String?, second: String?): StringBuilder {
            // Returns the builder rather than a string, so callers can keep appending; a null
            // argument is appended as "null".
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun mutableProperty(owner: Class<*>?, name: String?, signature: String?, flags: Int, factory: ReflectionFactory): KMutableProperty1<*, *> {
            // The owner, name, signature and flags go unchanged into the reference, which the
            // factory then wraps.
            return factory.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
        }
    }

}
