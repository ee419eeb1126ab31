/*
 * Picks one of three no-argument callbacks by kind, casting owner and argument for each. Kind 0
 * builds a ViewModelProvider.Factory through the owner. Kind 1 writes a version code into shared
 * preferences. Any other kind passes the request to x5_2.b.
 */
package app.ui.factories

import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import com.ogury.ad.internal.x5_2
import com.ogury.core.internal.network.NetworkRequest
import ads.consent.RxHandler

/**
 * Several no-argument callbacks sharing one class, chosen by [kind].
 */
class FactoryLambda(
    val kind: Int,
    val owner: Any,
    val argument: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> (owner as RxHandler).invoke(argument as ViewModelHost) as ViewModelProvider.Factory
            1 -> {
                val editor = (argument as SharedPreferences).edit()
                editor.putInt("KEY_VERSION_CODE", 4)
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, without reporting failure.
                editor.apply()
                Unit
            }
            else -> x5_2.b(owner as x5_2, argument as NetworkRequest)
        }
    }
}
