/*
 * One adapter class implements six callback interfaces: RxJava Function and Predicate, LazyValue,
 * Executable, ListenerSet.Event and a Firebase ComponentFactory. Each of them forwards to
 * captured. Interfaces with several targets branch on kind, while create and execute ignore it. An
 * instance works only through the interface whose cast matches captured. Calling any other method
 * casts captured to an unrelated type and throws ClassCastException.
 */
package commerce

import adlambdas.AdLambdas
import adresults.AdResult
import com.explorestack.protobuf.adcom.Context
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.components.ComponentContainer as Container
import com.google.firebase.components.ComponentFactory as Factory
import com.google.firebase.components.Qualified as QualifiedType
import consentlambdas.ConsentLambdas
import flows.AsyncResult
import io.reactivex.functions.Predicate as Condition
import io.reactivex.functions.Function as Mapper
import io.bidmachine.BidMachine
import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam_dynamic.w_2
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.a0_2
import io.bidmachine.media3.exoplayer.l0_2
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import singles.SingleTask

/** Forwards each interface call to [captured]; [kind] selects the action. */
class DelegatingAdapter(
    val captured: Any?,
    val kind: Int,
) :
    Mapper<Any, Any?>,
    LazyValue<Any?>,
    Executable<Any?>,
    ListenerSet.Event<Any?>,
    Condition<Any>,
    Factory<Any?> {

    /**
     * Kinds 0 and 1 invoke captured as a function and cast its result to SingleTask or
     * AsyncResult. Every other kind treats captured as AdLambdas and expects an AdResult back.
     */
    override fun apply(p0: Any): Any? =
        when (kind) {
            0 -> (captured as SettingsHistorySync).invoke(p0) as SingleTask
            1 -> (captured as ConsentLambdas).invoke(p0) as AsyncResult
            else -> (captured as AdLambdas).invoke(p0) as AdResult
        }

    /**
     * Ignores kind, and captured must be a Qualified or the cast fails before the registrar is
     * reached.
     */
    override fun create(container: Container): Any? =
        FirebaseMessagingRegistrar.a(captured as QualifiedType, container)

    /**
     * Ignores kind. The argument must be a String, and it is written as the carrier on the
     * captured device builder.
     */
    override fun execute(p0: Any?) {
        (captured as Context.Device.Builder).setCarrier(p0 as String)
    }

    /**
     * Each kind calls one static helper with captured as its only argument. Any kind not listed,
     * such as 0, 1, 4 or 7, falls through to the displays helper.
     */
    override fun get(): Any? =
        when (kind) {
            2 -> io.bidmachine.d_2.f(captured as io.bidmachine.d_2)
            3 -> BidMachine.d(captured as String)
            5 -> io.bidmachine.ads.networks.adaptiverendering.f.h(captured as Rendering.Orientation)
            6 -> w_2.c(captured as w_2)
            else -> io.bidmachine.displays.c_2.a_2.a(captured as io.bidmachine.displays.c_2.a_2)
        }

    /**
     * Kind 8 pairs a SimpleBasePlayer.State with the listener. Any other kind expects captured to
     * be an l0_2.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            8 -> SimpleBasePlayer.f(captured as SimpleBasePlayer.State, listener as Player.Listener)
            else -> a0_2.s(captured as l0_2, listener as Player.Listener)
        }
    }

    /**
     * Kind 10 tests through ConsentLambdas and every other kind through AdLambdas. The invoked
     * result must be a Boolean, or the cast throws.
     */
    override fun test(p0: Any): Boolean =
        when (kind) {
            10 -> (captured as ConsentLambdas).invoke(p0) as Boolean
            else -> (captured as AdLambdas).invoke(p0) as Boolean
        }
}
