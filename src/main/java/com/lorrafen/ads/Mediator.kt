/*
 * Each mediation constant carries the AdNetwork it reports under.
 */
package com.lorrafen.ads

/**
 * The mediation SDK ads are loaded through, with its network.
 */
enum class Mediator(val network: AdNetwork) {
    MelveLixMediator(AdNetwork.IronSource),
    ApplovinMaxMediator(AdNetwork.AppLovin)
}
