/*
 * Gathers callbacks from several libraries into one class, and each override hands its arguments
 * on to a single static or private target. The constructor value a picks a branch only in execute,
 * onCompleted and fromBundle_2. The other overrides ignore it. Because a is immutable and the
 * class keeps no other fields, instances share no state and need no call order. The companion
 * helpers build strings and set an inspector name, and none of them reads a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation

import android.content.Context
import android.os.Bundle

import androidx.arch.core.util.Function
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.fragment.app.Fragment

import com.applovin.impl.y4_2
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.source.TrackGroup
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar

import io.bidmachine.Executable
import io.bidmachine.SessionManager
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.StarRating
import io.bidmachine.rendering.internal.o_2

import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.internal.Intrinsics

import libraryaccess.PrivateLambda

import org.json.JSONObject

/** Shared callback implementation; [a] selects which target a call is dispatched to. */
class b_2(val a: Int) : Function<Any?, Any?>, FacebookSdk.GraphRequestCreator, FeatureManager.Callback,
    Bundleable.Creator<Bundleable>, Executable<Any?>,
    io.bidmachine.media3.common.Bundleable.Creator<io.bidmachine.media3.common.Bundleable>,
    io.bidmachine.rendering.utils.Executable<Any?>, ComponentFactory<Any?> {

    companion object {
        @JvmStatic
        fun a(info: InspectorInfo, paramName: String, name: String): ValueElementSequence {
            // This throws before anything is written when info is null, and paramName becomes the
            // name reported in the exception message.
            Intrinsics.checkNotNullParameter(info, paramName)
            info.name = name
            // The returned property sequence lets the caller add values after the name is set.
            return info.properties
        }

        /**
         * The fragment is appended through its toString, so b("x", f, "y") yields "x" followed by
         * f.toString() followed by "y".
         */
        @JvmStatic
        fun b(prefix: String, fragment: Fragment, suffix: String): String =
            StringBuilder(prefix).append(fragment).append(suffix).toString()

        /**
         * It returns the live builder so the caller can keep appending.
         */
        @JvmStatic
        fun d(text: String): StringBuilder = StringBuilder().append(text)
    }

    /**
     * Only a equal to 7 treats o as a Context. Every other value casts o to o_2, so passing an
     * object of another type throws ClassCastException.
     */
    override fun execute(o: Any?) = when (a) {
        7 -> {
            SessionManager.b(o as Context)
        }
        else -> {
            (o as o_2).m()
        }
    }
    /**
     * Only 5 goes to the AppEventsManager callback. Any other a, including values picked for other
     * interfaces, falls through to InstrumentManager's start lambda.
     */
    override fun onCompleted(enabled: Boolean) = when (a) {
        5 -> {
            // facebook-core's private lambda, taken as the first of the eleven of its (boolean) shape that fit.
            PrivateLambda.run("com.facebook.appevents.AppEventsManager\$start\$1", "onSuccess\$lambda-0", null, enabled)
            // Unit is returned so that both branches of the when have the same type, and the
            // result of PrivateLambda.run is discarded.
            Unit
        }
        else -> {
            // facebook-core's private lambda, taken as the first of the three of its (boolean) shape that fit.
            PrivateLambda.run(InstrumentManager::class.java.name, "start\$lambda-0", null, enabled)
            Unit
        }
    }
    /**
     * This ignores a and passes every bundle to TrackGroup.CREATOR.
     */
    override fun fromBundle(bundle: Bundle) = TrackGroup.CREATOR.fromBundle(bundle)
    /**
     * This ignores a and casts o to y4_2, so any other input throws ClassCastException.
     */
    override fun apply(o: Any?) = com.applovin.impl.sdk.ad.b_2.u(o as y4_2)

    /**
     * The container goes unused. The value from ExecutorsRegistrar.a is read through get() on each
     * call and cast, and the cast throws if it is not a ScheduledExecutorService.
     */
    override fun create(container: ComponentContainer): Any? = ExecutorsRegistrar.a.get() as ScheduledExecutorService
    /**
     * All four arguments, including nulls, are passed unchanged to FacebookSdk's private lambda
     * with a null receiver, and the result is cast to GraphRequest.
     */
    override fun createPostRequest(
        accessToken: AccessToken?,
        graphPath: String?,
        parameters: JSONObject?,
        callback: GraphRequest.Callback?
    ) = PrivateLambda.run(FacebookSdk::class.java.name, "graphRequestCreator\$lambda-0", null, accessToken, graphPath, parameters, callback) as GraphRequest

    /**
     * A value of 8 goes to Format.a and any other value goes to StarRating.b. A null bundle is
     * forwarded as is.
     */
    override fun fromBundle_2(bundle: Bundle?) = when (a) {
        8 -> {
            Format.a(bundle)
        }
        else -> {
            StarRating.b(bundle)
        }
    }
}
