/*
 * Adapts several unrelated callbacks to one Function1: the constructor fixes a receiver and a case
 * number, and each invoke casts the receiver and argument to the types that case expects, then
 * runs one action. The cases bind a statement, set ad-parameter collection from a flag, push a
 * rewarded-ad state into its controller, store a fetched push token and record accepted privacy
 * consent. Any case number above 4 takes the screenshot path. A receiver or argument of the wrong
 * type throws ClassCastException at the cast.
 */
package androidx.room

import adparams.AdParamsCollector
import ads.rewarded.RewardedAd
import app.analytics.EventDispatcher
import android.net.Uri
import android.os.Bundle
import androidx.sqlite.db.SupportSQLiteStatement
import com.lorrafen.analytics.event.CustomEvent
import com.lorrafen.fcm.FcmTokenManager
import consent.ConsentLogHolder
import fcm.FcmModule
import flags.FlagValue
import app.consent.gdpr.ConsentMigrator
import screenshot.ScreenshotObserver
import screenshotlog.ScreenshotLogHolder
import java.util.logging.Level

class m_2(
    val target: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (target as (SupportSQLiteStatement) -> Unit).invoke(p1 as SupportSQLiteStatement)
        1 -> (target as AdParamsCollector).run {
            enabled = (p1 as FlagValue).isEnabled()
        }
        2 -> (target as RewardedAd).run {
            val state = p1 as Int?

            when (state) {
                // States 1, 4 and 7 clear any stored error first, so a later state 8 is no longer
                // held back by an earlier error.
                1, 4, 7 -> {
                    setError(null)
                    val value = state!!
                    val controller = stateController
                    controller.pendingState = value
                    val current = controller.currentState
                    // The state is applied at once only when the controller sits at 0 or 8;
                    // otherwise only pendingState changes.
                    if (current == 0 || current == 8) {
                        controller.applyState(value)
                    }
                }

                // While an error is set, state 8 is dropped entirely and pendingState keeps its
                // previous value.
                8 -> {
                    if (error == null) {
                        val value = state!!
                        val controller = stateController
                        controller.pendingState = value
                        val current = controller.currentState
                        if (current == 0 || current == 8) {
                            controller.applyState(value)
                        }
                    }
                }

                else -> {
                    val controller = stateController
                    // A null state also lands in this branch and throws NullPointerException here.
                    val value = state!!
                    controller.pendingState = value
                    val current = controller.currentState
                    if (current == 0 || current == 8) {
                        controller.applyState(value)
                    }
                }
            }
            Unit
        }
        3 -> (target as FcmTokenManager).run {
            val newToken = p1 as String?
            val logger = FcmModule.DEFAULT
            if (logger.enabled) {
                logger.delegate.log(Level.INFO, "Fetching token successful: $newToken")
            }
            // A null token throws here, but only after the success line has already been logged.
            settings.token.set(newToken!!)
            Unit
        }
        4 -> (target as ConsentMigrator).run {
            p1 as Unit?
            val logger = ConsentLogHolder.logger
            if (logger.enabled) {
                logger.delegate.log(Level.CONFIG, "[ConsentMigrate] privacy accepted detected")
            }

            store.markAccepted()
            Unit
        }
        else -> {
            val uri = p1 as Uri?
            val logger = ScreenshotLogHolder.logger
            if (logger.enabled) {
                logger.delegate.log(Level.INFO, "New screenshot detected: $uri")
            }
            val adapter = (target as ScreenshotObserver).adapter
            // The event carries an empty Bundle, so the uri reaches only the log.
            val event = CustomEvent("ad_screenshot_taken", Bundle())
            EventDispatcher.dispatch(event)
            Unit
        }
    }
}
