/*
 * invoke casts target to PrimaryDetectorFactory and returns the detector its create call builds.
 */
package com.applovin.mediation.adapters

import anrhandlers.PrimaryDetectorFactory

/** Merged zero-argument lambda; kind 1 creates the primary ANR detector. */
class q_2(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (target as PrimaryDetectorFactory).create()
}
