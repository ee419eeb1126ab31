package dalvavel

import adloading.LoadParams
import impression.ImpressionId

/**
 * A post-bid banner request for one impression, at or above [minPrice].
 */
data class DalvaVelBannerParams(val impressionId: ImpressionId, override val minPrice: Double) : LoadParams, DalvaVelParams
