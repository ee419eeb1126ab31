/*
 * Suppressing visibility errors lets the Compose helper reach internal members such as Updater and
 * the ComposeUiNode setters. The class implements four callback and factory interfaces, and each
 * override forwards to one library call. The companion holds unrelated static helpers for hashing,
 * durations, strings, locale-checked lowercasing, Compose node setup and parse-error collection.
 * No state is kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package android.support.v4.media

import android.os.Bundle
import android.view.SurfaceView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density

import com.applovin.impl.o4_2
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCommonInterface
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.vast.parser.ParseError

import io.bidmachine.media3.common.DebugViewProvider

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics

import libraryaccess.PrivateLambda

class MediaUtils : FeatureManager.Callback,
    Bundleable.Creator<Bundleable>,
    Predicate<Any>,
    DebugViewProvider {

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Rebuilds request metadata through its own CREATOR.
        return MediaItem.RequestMetadata.CREATOR.fromBundle(bundle)
    }

    override fun test(markup: Any): Boolean {
        // Any argument that is not an AdMarkup throws ClassCastException.
        return UbCommonInterface.e(markup as AdMarkup)
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        // Returns whatever DebugViewProvider.a gives for the size, which may be null.
        return DebugViewProvider.a(width, height)
    }

    override fun onCompleted(enabled: Boolean) {
        // facebook-core's private lambda, taken as the first of the eleven of its (boolean) shape that fit.
        PrivateLambda.run("com.facebook.appevents.AppEventsManager\$start\$1", "onSuccess\$lambda-0", null, enabled)
    }

    companion object {

        @JvmStatic
        fun hashStep(value: Long, offset: Int, multiplier: Int): Int {
            // Long.hashCode folds the high and low 32 bits together, and overflow wraps. Example:
            // value 10, offset 31 and multiplier 31 give (10 + 31) * 31 = 1271.
            return (value.hashCode() + offset) * multiplier
        }

        @JvmStatic
        fun durationSetting(key: String?, duration: Long, unit: TimeUnit) = o4_2.a(key, unit.toMillis(duration))

        @JvmStatic
        fun concat3(first: String, second: String?, third: String?): String {
            // A null second or third argument is appended as "null".
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun prefixBuilder(prefix: String, builder: StringBuilder?): String {
            // The cast to Any? selects append(Object), which appends the builder's toString, or
            // "null" when it is null.
            return StringBuilder(prefix).append(builder as Any?).toString()
        }

        @JvmStatic
        fun lowercaseChecked(locale: Locale?, localeName: String?, text: String, targetLocale: Locale, resultName: String?): String {
            // Only locale is null-checked; a null locale throws, with localeName used as the
            // expression name in the message. The lowercasing itself uses targetLocale.
            Intrinsics.checkNotNullExpressionValue(locale, localeName)
            val lowered = text.lowercase(targetLocale)
            Intrinsics.checkNotNullExpressionValue(lowered, resultName)
            return lowered
        }

        // Applies the measure policy and density setters and hands back the layout direction setter
        @JvmStatic
        fun setPolicyAndDensity(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, densityComposer: Composer, density: Density): Function2<*, *, *> {
            // The policy is set on the first composer and the density on the second, and the two
            // may be different composers. Updater.set runs the setter only when inserting or when
            // the value differs from the remembered one.
            Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(densityComposer).set(density, companion.SetDensity)
            // The layout direction is not applied here; the caller must set it with the returned
            // setter.
            return companion.SetLayoutDirection
        }

        @JvmStatic
        fun addParseError(message: String?, cause: Exception?, key: String?, errors: MutableList<ParseError>) {
            // The message and cause are wrapped in one new Exception so the ParseError carries
            // both, and the result is appended to the caller's list.
            errors.add(ParseError.buildFrom(key, Exception(message, cause)))
        }
    }

}
