/*
 * Packs several unrelated one-argument functions into one callable; kind picks the branch. Each
 * branch casts target or arg to the type it needs, so a mismatch throws ClassCastException. Kind 0
 * ignores both inputs and reports the main thread's stack with a fixed 5000 ms timeout, matching
 * AnrWatchdog's debounce window. Any kind above 4 falls through to the UpdateController branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.anr

import android.os.Looper

import com.ogury.ad.internal.x_2

import forwarding.EventForwarder

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import tasks.TaskHandle

import updates.UpdateController

/** Holds several small functions; [kind] selects the one that [invoke] runs on [target]. */
class FunctionDispatcher(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The main thread's stack is read at call time, from whatever thread runs this.
                val trace: Array<StackTraceElement> = Looper.getMainLooper().thread.stackTrace
                return AnrReport(5000L, trace)
            }
            1 -> {
                val projection: KTypeProjection = arg as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, which has no type to print.
                if (variance == null) {
                    return "*"
                }
                var typeName: String? = null
                val type = projection.type
                // For a TypeReference, the suffix is stripped. A type printing as T with OUT
                // variance gives "out T", with IN variance "in T", and with INVARIANT just "T".
                if (type is TypeReference) {
                    // asString is private to the stdlib; toString() is its text plus this note.
                    typeName = type.toString().removeSuffix(" (Kotlin reflection is not available)")
                }
                // Reached only for types that are not TypeReference. They use their own toString.
                if (typeName == null) {
                    typeName = projection.type.toString()
                }
                return when (projection.variance) {
                    KVariance.INVARIANT -> typeName
                    KVariance.IN -> "in $typeName"
                    KVariance.OUT -> "out $typeName"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                // The argument is passed to the forwarder's receiver unchanged, and the result is
                // always Unit.
                val forwarder: EventForwarder = target as EventForwarder
                forwarder.receiver.receive(arg)
                return Unit
            }
            3 -> {
                val ads: x_2 = target as x_2
                val placement: com.ogury.ad.internal.l_2 = arg as com.ogury.ad.internal.l_2
                return x_2.b(ads, placement)
            }
            4 -> {
                // Null and any throwable other than CancellationException are ignored. Only
                // cancellation cancels the task handle's operation.
                val throwable: Throwable? = arg as Throwable?
                if (throwable is CancellationException) {
                    (target as TaskHandle).operation.cancel()
                }
                return Unit
            }
            else -> {
                (target as UpdateController).update()
                return Unit
            }
        }
    }
}
