/*
 * value differs from the constant name; DalvaVel's value, for example, is dalvavel.
 */
package com.lorrafen.ads

/**
 * Where an ad came from: the mediator or the post-bid auction.
 */
enum class AdProvider(val value: String) {
    MEDIATOR("mediator"),
    DalvaVel("dalvavel")
}
