/*
 * Kind 0 builds a NewAnrDetector whose callback sends detected ANRs to BatchEventRouter kind 0;
 * other kinds return FirebaseAnalytics for a Context target.
 */
package app.reporting

import android.content.Context
import app.anr.NewAnrDetector
import com.google.firebase.analytics.FirebaseAnalytics

class LazyFactory(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> { NewAnrDetector(BatchEventRouter(target = target as AnrController, kind = 0)) }
            else -> { FirebaseAnalytics.getInstance(target as Context) }
        }
    }
}
