/*
 * Lets one object stand in for many single-method SDK and Rx callbacks. Each override casts target
 * to the type its branch expects and forwards the call. Only apply and execute read kind; the
 * other overrides ignore it. A mismatched target or kind fails with ClassCastException at call
 * time. BatteryMonitor uses kind 0 as an Rx map step over MappingFunction.
 */
package battery

import android.view.View

import androidx.arch.core.util.Function

import com.applovin.impl.e0_2
import com.applovin.impl.p1_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.y4_2
import com.renlarix.sdk.vast.VastAdRenderer
import com.renlarix.videoplayer.controller.FullscreenChangedListener
import com.smaato.sdk.core.network.Request

import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.decoder.DecoderOutputBuffer
import io.bidmachine.protobuf.sdk.ContextualData
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue

import java.io.OutputStream

import model.MappedItem

import org.json.JSONArray

import transform.Transformer

/**
 * Forwards one callback of several SDK and Rx interfaces to [target]; [kind] picks the branch.
 */
class DelegatingConsumer(val target: Any, val kind: Int) :
    io.reactivex.functions.Function<Any, Any?>,
    e0_2.c_2,
    Function<Any, Any?>,
    FullscreenChangedListener,
    Request.Body,
    LazyValue<Any?>,
    Executable<Any>,
    ListenerSet.Event<Any?>,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    io.reactivex.functions.Predicate<Any> {

    override fun a(view: View) {
        p1_2.g(target as p1_2, view)
    }

    /**
     * With MappingFunction(0), an Intent whose action is ACTION_POWER_CONNECTED maps to true and a
     * disconnect maps to false. Kind 1 and any kind not listed fall to the Transformer branch.
     */
    override fun apply(value: Any): Any? = when (kind) {
        0 -> (target as MappingFunction).invoke(value) as Boolean?
        2 -> com.applovin.impl.sdk.ad.b_2.H(target as com.applovin.impl.sdk.ad.b_2, value as y4_2)
        3 -> AppLovinNativeAdImpl.d(target as AppLovinNativeAdImpl, value as JSONArray)
        else -> (target as Transformer).invoke(value) as MappedItem?
    }

    /**
     * Kind 7 accepts a null vendor string.
     */
    override fun execute(value: Any?) {
        when (kind) {
            7 -> {
                (target as Device.Builder).setCpuvendor(value as String?)
            }
            else -> {
                // Every kind other than 7 needs a non-null Int, because unboxing null throws.
                val number = value as Int
                (target as ContextualData.ImpressionData.Builder).setImimd(number)
            }
        }
    }

    /**
     * kind is ignored; the value comes from the static helper applied to target.
     */
    override fun get(): Any? = io.bidmachine.d_2.d_3.a(target as io.bidmachine.d_2)

    override fun invoke(listener: Any?) {
        SimpleBasePlayer.o(target as SimpleBasePlayer.State, listener as Player.Listener)
    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {
        VastAdRenderer.g(target as VastAdRenderer, isFullscreen)
    }

    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        (target as io.bidmachine.media3.extractor.text.cea.a_2)
            .releaseOutputBuffer(buffer as io.bidmachine.media3.extractor.text.cea.a_2.c_2)
    }

    /**
     * The target's result must be a non-null Boolean, which MappingFunction kind 0 gives, or kind
     * 2 when given a non-null value.
     */
    override fun test(value: Any): Boolean = (target as MappingFunction).invoke(value) as Boolean

    override fun writeTo(stream: OutputStream) {
        // The target bytes and the stream are passed to Request.a; kind is ignored.
        Request.a(target as ByteArray, stream)
    }
}
