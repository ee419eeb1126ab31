/*
 * Holds one CompositeDisposable as handle and adds no behavior of its own.
 */
package commerce

import android.annotation.SuppressLint
import io.reactivex.disposables.CompositeDisposable as DisposableBag

@SuppressLint("CheckResult")
class ProcessingHandle(
    val handle: DisposableBag
)
