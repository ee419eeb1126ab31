/*
 * Dispatches a one-argument call on an integer kind chosen at construction; the instance keeps no
 * target, only the kind. Kind 0 forwards a nullable media type to AdController, kind 1 sends a
 * state update to Unity, and every other kind writes a fixed vendor-list log line.
 */
package com.renlarix.sdk

import com.lorrafen.unity.UnityMessage
import com.renlarix.sdk.network.model.AdmMediaType
import java.util.logging.Level
import vendorlist.VendorListLog

// One function object shared by several callers; kind selects the behaviour.
class StateFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> AdController.b(p1 as AdmMediaType?)
            1 -> {
                val state = p1 as String
                // The state string goes into the message under the key "state", and the message is
                // sent right away.
                UnityMessage("EAInterstitialStateChanged").put("state", state).send()
                Unit
            }
            else -> {
                p1 as Unit?
                val logger = VendorListLog.log
                val level = Level.FINE
                // The message is logged only when the logger is enabled; the argument is only
                // checked to be Unit or null.
                if (logger.enabled) {
                    logger.delegate.log(level, "[VendorList] locale change when app was killed detected")
                }
                Unit
            }
        }
    }
}
