/*
 * Step is a fun interface, so any lambda that takes a Payload can serve as a step.
 */
package pipeline

/** Steps that handle one payload in turn. */
interface HandlerChain {
    fun interface Step {
        fun handle(payload: Payload)
    }
}

/** What a handler chain's steps handle. */
interface Payload
