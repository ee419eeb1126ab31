package singles

/** A task with at most one result: RxJava's Maybe, under the name the shrunk build gave it. */
typealias SingleTask = io.reactivex.Maybe<*>
