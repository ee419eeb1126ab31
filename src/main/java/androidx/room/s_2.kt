/*
 * Holds eight callbacks that need no receiver, chosen by caseIndex: executing a statement, setting
 * a test mode, tearing down a settings web view, logging stream errors, ignoring ad events and
 * testing whether a list has items. Any case number above 6 logs a vendor-list parse error.
 */
package androidx.room

import app.ads.event.AdEvent
import androidx.sqlite.db.SupportSQLiteStatement
import billing.ErrorLogHolder
import com.lorrafen.ads.fragmentation.InneractiveFragment
import com.lorrafen.consent2.unity.ConsentPlugin
import consent.ConsentLogHolder
import databinding.EbConsentPrivacySettingsFragmentBinding
import webutil.WebViews
import java.util.logging.Level

class s_2(
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            (p1 as SupportSQLiteStatement).execute()
        }

        1 -> {
            InneractiveFragment.applyTestMode(p1 as Boolean)
        }

        2 -> {
            p1 as EbConsentPrivacySettingsFragmentBinding
            val webView = p1.webView
            // The web view is detached from its parent before destroy is called on it.
            WebViews.removeFromParent(webView)

            webView.destroy()
            Unit
        }

        3 -> {
            // The throwable may be null and is not passed to the logger, so only the fixed message
            // is recorded.
            p1 as Throwable?
            val logger = ErrorLogHolder.logger
            if (logger.enabled) {
                logger.delegate.log(Level.WARNING, "clientFlowable init error")
            }
            Unit
        }

        4 -> {
            p1 as AdEvent
            Unit
        }

        5 -> {
            p1 as Throwable
            val plugin = ConsentPlugin
            val logger = ConsentLogHolder.logger
            if (logger.enabled) {
                logger.delegate.log(Level.SEVERE, "Error received in stream EConsent", p1)
            }
            Unit
        }

        6 -> {
            p1 as List<*>
            p1.isNotEmpty()
        }
        else -> {
            p1 as Throwable
            val logger = ConsentLogHolder.logger
            if (logger.enabled) {
                logger.delegate.log(Level.SEVERE, "Error during parsing of embedded vendor list", p1)
            }
            Unit
        }
    }
}
