/*
 * Reads the CCPA do-not-sell flag and the applies flag from one preferences instance, and signals
 * changes through a subject. consentValue builds a fresh CCPAConsent on each read, with false when
 * the key is absent. update only emits and neither reads nor writes preferences.
 */
package ccpa

import android.content.SharedPreferences
import app.coroutines.scopes.ConsentCoroutines
import app.prefs.Preference
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import preferences.PreferenceStorage
import privacy.CcpaConsent

/** The user's CCPA choice: whether the sale of their data is refused. */
data class CCPAConsent(val isDoNotSell: Boolean)

/**
 * The stored CCPA choice ("ccpa_do_not_sell" in the consent preferences), and whether the CCPA
 * applies ("ccpa_applies", set for the region by MraidFunction1 kind 2); [changes] tells each update.
 */
class CcpaProvider(private val prefs: SharedPreferences) : CcpaConsent, CcpaConsent.Settings {
    val consentValue: CCPAConsent get() = CCPAConsent(prefs.getBoolean("ccpa_do_not_sell", false))

    override val settings get() = this
    private val applies = PreferenceStorage(prefs, ConsentCoroutines.scope).getBoolean("ccpa_applies", false)
    override fun applies(): Preference<Boolean> = applies

    /**
     * A PublishSubject replays nothing, so subscribers see only the updates made after they
     * subscribe.
     */
    private val updates = PublishSubject.create<Unit>()
    val changes: Observable<Unit> = updates
    override fun update() = updates.onNext(Unit)
}
