/*
 * Serves as one object for eight library interfaces. The constructor value a matters only in
 * apply, and apply answers for three function interfaces at once because they share its signature.
 * The other overrides ignore a. The companion holds pure arithmetic helpers and small builder
 * helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.compose.foundation

import android.os.Bundle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration

import com.applovin.mediation.MaxAdFormat
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.Consumer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.mbridge.msdk.foundation.same.report.l_2
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.core.util.fi.Function

import com.google.common.base.Function as Mapper

import io.bidmachine.AdRequest
import io.bidmachine.media3.common.Bundleable
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.utils.lazy.LazyValue

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

import io.reactivex.functions.Function as ValueFunction

/** Shared callback implementation; [a] selects which mapping [apply] performs. */
class a_2(val a: Int) : Consumer<Any?>, Function<Any, Any?>, LazyValue<Any?>, Bundleable.Creator<Bundleable>,
    Mapper<Any, Any?>, ComponentFactory<Any?>, ValueFunction<Any?, Any?>, Continuation<Any?, Any?>

{
    companion object {
        @JvmStatic
        fun a(start: Float, step: Float, end: Float, factor: Float): Float = (end - start * step) * factor

        @JvmStatic
        fun b(first: Int, second: Int, multiplier: Int, total: Int): Int = total - (first + second) * multiplier

        @JvmStatic
        fun d(
            nodeCompanion: ComposeUiNode.Companion,
            composer: Composer,
            configuration: ViewConfiguration,
            nodeComposer: Composer
        ): SkippableUpdater<ComposeUiNode> {
            // The configuration is written through the first composer, and the updater returned
            // wraps the separate nodeComposer.
            Updater<ComposeUiNode>(composer).set(configuration, nodeCompanion.SetViewConfiguration)
            return SkippableUpdater(nodeComposer)
        }

        @JvmStatic
        fun e(name: String): l_2 = l_2.b_2(name).a()

        @JvmStatic
        fun f(format: MaxAdFormat, builder: StringBuilder, suffix: String) {
            // The label and suffix are appended with no separator between them, and the builder is
            // changed in place.
            builder.append(format.label)
            builder.append(suffix)
        }
    }

    /**
     * The cast throws if the value is not an EventDispatcher.
     */
    override fun accept(o: Any) {
        (o as DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
    }

    /**
     * The container is passed straight to FirebaseInstallationsRegistrar.a.
     */
    override fun create(container: ComponentContainer): Any? = FirebaseInstallationsRegistrar.a(container)

    /**
     * With a equal to 5 the result is a Boolean, and with 8 it is a Bundle. Any other value, such
     * as 3, returns Unit rather than null and never inspects o.
     */
    override fun apply(o: Any): Any? = when (a) {
        5 -> {
            (o as GoogleAdvertisingClientInfo).isLimitAdTrackingEnabled
        }
        8 -> {
            (o as Bundleable).toBundle()
        }
        else -> Unit
    }

    /**
     * This ignores a and calls AdRequest.e() on each get(), with no caching here.
     */
    override fun get(): Any? = AdRequest.e()
    /**
     * The bundle, even when null, is forwarded unchanged to MediaMetadata.a.
     */
    override fun fromBundle_2(bundle: Bundle?) = MediaMetadata.a(bundle)
    /**
     * The task is never inspected, so both success and failure yield a boxed -1.
     */
    override fun then(task: Task<Any?>): Any? = -1
}
