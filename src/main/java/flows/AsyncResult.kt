package flows

/** A pending result: RxJava's Single, under the name the shrunk build gave it. */
typealias AsyncResult = io.reactivex.Single<*>
