/*
 * Adapts several library callback and factory interfaces, and uses the constructor's type code
 * only to choose which media3 object is rebuilt from a bundle. Code 10 yields a clipping
 * configuration, and any other code yields a timeline window. The other overrides ignore the code
 * and each forwards to one library call. The companion holds small static arithmetic, time,
 * string, map and Compose helpers that share no state.
 */
package androidx.activity

import android.os.Bundle

import androidx.arch.core.util.Function
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress

import com.applovin.impl.u2_2
import com.applovin.impl.y4_2
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.PlaybackParameters

import io.bidmachine.media3.common.MediaItem
import io.bidmachine.media3.common.Timeline

import java.util.Date
import java.util.HashMap

import kotlin.jvm.internal.Intrinsics

import libraryaccess.PrivateLambda

/**
 * The type field is read only by fromBundle_2.
 */
class TypedBundleFactory(@JvmField val type: Int) : Function<Any?, Any?>,
    Bundleable.Creator<Bundleable>,
    io.bidmachine.media3.common.Bundleable.Creator<io.bidmachine.media3.common.Bundleable>,
    FeatureManager.Callback {

    override fun apply(ad: Any?): Any? {
        // The ad must be a y4_2 or the cast throws; the result of u2_2.x is returned unchanged.
        return u2_2.x(ad as y4_2)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Rebuilds playback parameters through their CREATOR, regardless of type.
        return PlaybackParameters.CREATOR.fromBundle(bundle)
    }

    override fun fromBundle_2(bundle: Bundle?): io.bidmachine.media3.common.Bundleable {
        // Only code 10 selects ClippingConfiguration; every other value, including 0, goes to
        // Timeline.Window.
        return when (type) {
            10 -> {
                MediaItem.ClippingConfiguration.a(bundle)
            }

            else -> {
                Timeline.Window.a(bundle)
            }
        }
    }

    override fun onCompleted(enabled: Boolean) {
        // facebook-core's private lambda, taken as the first of the five of its (boolean) shape that fit.
        PrivateLambda.run(FacebookSdk::class.java.name, "sdkInitialize\$lambda-4", null, enabled)
    }

    companion object {

        @JvmStatic
        fun scaleFrom(value: Float, origin: Float, scale: Float, offset: Float): Float {
            // A linear map. Example: value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1
            // = 10.
            return (value - origin) * scale + offset
        }

        @JvmStatic
        fun currentTimeMillis(): Long {
            // This is wall-clock time, equal to System.currentTimeMillis when the Date is created,
            // so it can jump if the device clock changes.
            return Date().time
        }

        @JvmStatic
        fun concat3(first: String?, second: String?, third: String?): String {
            // String templates turn nulls into "null", so concat3(null, "a", "b") gives "nullab".
            return first + second + third
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, separator: Char): String {
            // The caller's builder is mutated and its whole content is returned, for example "x"
            // with 7 and ';' gives "x7;".
            builder.append(value)
            builder.append(separator)
            return builder.toString()
        }

        @JvmStatic
        fun appendMessage(error: Throwable, builder: StringBuilder): String {
            // A throwable with no message appends "null".
            builder.append(error.message)
            return builder.toString()
        }

        @JvmStatic
        fun singletonMap(key: String?, value: String?): HashMap<String?, String?> {
            // Returns a new mutable HashMap, which accepts a null key and a null value.
            val map = HashMap<String?, String?>()
            map[key] = value
            return map
        }

        @JvmStatic
        fun startGroupChecked(segment: Transition.Segment<*>?, name: String?, composer: Composer, key: Int): Boolean {
            // A null segment throws before the group starts, so no group is left open on failure.
            // On success, the caller must end the replaceable group.
            Intrinsics.checkNotNullParameter(segment, name)
            composer.startReplaceableGroup(key)
            return isTraceInProgress()
        }
    }

}
