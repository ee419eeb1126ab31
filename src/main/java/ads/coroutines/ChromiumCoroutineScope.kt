package ads.coroutines

import concurrency.AdsCoroutines
import kotlinx.coroutines.CoroutineScope

/**
 * The ads module's scope, as the Amazon bid loader names it.
 */
object ChromiumCoroutineScope : CoroutineScope by AdsCoroutines.scope
