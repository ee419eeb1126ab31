/*
 * Declares what the event pipeline shares with its users: a lock, the GDPR, pre-terms and main
 * streams, the pre-consent settings, an init signal and a raw value source. Only interfaces are
 * declared here. The pre-terms stream is nullable, so a caller must handle its absence.
 */
package eventpipeline

import com.lorrafen.analytics.event.TrackedEvent
import io.reactivex.Observable
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.locks.Lock

/**
 * The analytics event streams as the merged groups hand events on (androidx.room.j, k_2, l_2):
 * GDPR events, events before the terms are accepted, and all others. Nothing in the first commit
 * builds one.
 */
interface EventPipeline {
    val lock: Lock
    val gdprEvents: EventStream
    val preTermsEvents: EventStream?
    val events: EventStream
    val preConsentSettings: PreConsentSettings
    /**
     * Being a CompletableSubject, it remembers completion, and a late subscriber gets it at once.
     */
    val initCompletable: CompletableSubject
    /** The values that MultiCaseSupplierB kind 3 maps into tracked events. */
    val source: Observable<Any>

    /** True while GDPR events wait for the terms. */
    fun shouldSkipGdpr(): Boolean
}

/** A stream of tracked events. */
interface EventStream {
    fun publish(event: TrackedEvent)
}

/** The pre-terms settings of the analytics. */
interface PreConsentSettings {
    fun isPreTermsEnabled(): Boolean
    fun isTermsAccepted(): Boolean
}
