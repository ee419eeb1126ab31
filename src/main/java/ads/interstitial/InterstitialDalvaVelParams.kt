/*
 * Parameters for one interstitial request: host activity, impression id and minimum price.
 */
package ads.interstitial

import android.app.Activity
import impression.ImpressionId
import dalvavel.DalvaVelParams

data class InterstitialDalvaVelParams(
    val activity: Activity,
    val impressionId: ImpressionId,
    override val minPrice: Double
) : DalvaVelParams
