/*
 * Gives the app's identifiers as RxJava streams from one process-wide instance kept by the
 * singleton holder. The ad info fetch is created once at construction and cached, so the
 * advertising id and the limit-ad-tracking flag share one result. The installation id comes from
 * Firebase Installations as one value followed by completion. getIdentifier runs a delegated task
 * synchronously.
 */
package identification

import android.content.Context
import app.config.DelegatedTask
import com.google.firebase.installations.FirebaseInstallations
import config.EventInfoConfig
import dependencies.SyncDependencies
import io.reactivex.Observable
import io.reactivex.Single
import singleton.SingletonHolder

/**
 * The ids the app is known by: its easy app id, the advertising id with its limit-ad-tracking
 * flag, and the installation and attribution ids once their services give them.
 */
class IdentificationApi private constructor(private val context: Context) {

    companion object {
        val instanceHolder = SingletonHolder<IdentificationApi, Context>(::IdentificationApi)

        fun getInstance(): IdentificationApi = instanceHolder.get()
    }

    /** The easy app id from the manifest's meta-data; "" when it is missing. */
    fun getIdentifier(): String = DelegatedTask(3, SyncDependencies(context)).invoke() as String

    /**
     * cache() subscribes to the fetch once and replays its result or error to every later
     * subscriber.
     */
    private val adInfo = EventInfoConfig(context).fetchAsync().cache()

    /**
     * A null id becomes an empty string, so subscribers never receive null.
     */
    fun getAdvertisingId(): Single<String> = adInfo.map { it.id ?: "" }

    val limitAdTracking: Single<Boolean> = adInfo.map { it.isLimitAdTrackingEnabled }

    /** Firebase's installation id. */
    val firebaseInstanceId: Observable<String> = Observable.create { emitter ->
        FirebaseInstallations.getInstance().id.addOnSuccessListener { emitter.onNext(it); emitter.onComplete() }
    }

    /** The attribution SDK's device id; it is not started in this build, so none comes. */
    val adjustId: Observable<String> = Observable.empty()
}
