/*
 * An Observable that fans out through a PublishSubject, so subscribers can attach before any
 * source exists, and each mirrorSource call switches the forwarded source.
 */
package ads.utils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class ProxyObservable<Type : Any> : Observable<Type>() {

    private val subject = PublishSubject.create<Type>()
    private val disposables = CompositeDisposable()

    override fun subscribeActual(observer: Observer<in Type>) {
        subject.subscribe(observer)
    }

    fun mirrorSource(source: Observable<Type>) {
        // Drops the previous source's subscription first, so only the newest source feeds the
        // subject; a source's completion is never passed on.
        disposables.clear()

        disposables.add(
            source.subscribe(
                { subject.onNext(it) },
                { subject.onError(it) }
            )
        )
    }

}
