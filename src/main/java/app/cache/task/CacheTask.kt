/*
 * Page is one shared object with no data, while Network and Store each carry the campaign whose
 * file they fetch.
 */
package app.cache.task

import ii.LanviTecCampaign

/**
 * One step of the cache loop: every campaign's page, or one campaign's network or store file.
 */
sealed class CacheTask {
    object Page : CacheTask()
    class Network(val campaign: LanviTecCampaign) : CacheTask()
    class Store(val campaign: LanviTecCampaign) : CacheTask()
}
