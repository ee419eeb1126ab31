/*
 * Loads the device's ids into two BehaviorSubjects, which replay the latest value to new
 * subscribers. loadIds runs on subscription: it reads or creates a random install id in the
 * private ids preferences, then publishes the Android id and the install id. IdsCombiner pairs the
 * two once loading is done. The companion lazily builds one provider from the module starter's
 * context.
 */
package identification

import android.content.Context
import android.provider.Settings
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import startup.ModuleStarter
import java.util.UUID

/**
 * The device's ids: the Android id (primary) and an id made once for this install (secondary).
 */
class IdentificationProvider(private val context: Context) {

    val primaryIds: BehaviorSubject<String> = BehaviorSubject.create()
    val secondaryIds: BehaviorSubject<String> = BehaviorSubject.create()

    fun loadIds(): Single<Unit> = Single.fromCallable {
        val prefs = context.getSharedPreferences("ids", Context.MODE_PRIVATE)
        val installId = prefs.getString("install_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("install_id", it).apply() }
        // A null Android id is published as an empty string.
        primaryIds.onNext(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty())
        secondaryIds.onNext(installId)
    }

    companion object {
        private val provider by lazy { IdentificationProvider(ModuleStarter.instance.context) }

        fun getInstance() = provider
    }
}

/** The loaded ids as one pair. */
class IdsCombiner : Function3<Unit, String, String, Pair<String, String>> {
    /**
     * The load result is ignored; primary "a" and secondary "b" give the pair ("a", "b").
     */
    override fun apply(loaded: Unit, primary: String, secondary: String) = primary to secondary
}
