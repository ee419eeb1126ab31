/*
 * Picks one of four bodies by kind: it runs a stored Callable for a Room reader connection,
 * forwards an error to the MRAID renderer, checks a count against the ETS batch size, or passes a
 * value to an adapters-config consumer and returns it unchanged.
 */
package androidx.room

import app.ads.bootstrap.AdaptersConfigConsumer
import androidx.sqlite.SQLiteConnection
import com.renlarix.sdk.mraid.MraidAdRenderer
import etscontroller.EtsController
import java.util.concurrent.Callable

class e(target: Any?, kind: Int) : (Any?) -> Any? {

    // Selects which body invoke runs.
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any? = target

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                // Room's flow query on its reader connection: the query's own call.
                o as SQLiteConnection
                (b as Callable<*>).call()
            }
            1 -> MraidAdRenderer.g(b as MraidAdRenderer, o as Throwable)
            2 -> {
                val count = o as Long
                // The check reads the batch size fresh on each call and is true once the count
                // reaches it; for example, 10 with a size of 10 gives true.
                count >= (b as EtsController).configProvider.getConfig().getBatchSize()
            }
            else -> {
                (b as AdaptersConfigConsumer).invoke(o)
                o
            }
        }
    }
}
