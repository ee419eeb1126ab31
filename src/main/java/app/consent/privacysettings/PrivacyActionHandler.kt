/*
 * Routes several unrelated callbacks through one function type. The integer id picks a branch, and
 * both the target and the incoming value are cast to the types that branch expects, so a
 * mismatched pair fails with a class cast exception. The branches start the privacy page load,
 * react to mediator initialisation, forward text input, apply analytics consent, or load the
 * embedded vendor list. Any id other than 0 through 4 builds a consent screen.
 */
package app.consent.privacysettings

import analytics.AnalyticsConsentController
import analyticsconsent.AnalyticsPurpose
import eventinfo.EventInfoLog as AnalyticsLog
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import consent.AnalyticsConsent
import consentflow.ConsentFlow
import app.logging.ConsentLog
import consentui.ConsentScreen
import input.TextInputHandler
import java.util.logging.Level
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mediation.MediationInitializer
import f5.LoggerHolder as MediationLog
import presenter.ConsentPresenter
import tracking.ScreenTracker
import vendorlist.VendorListRepository
import consent.vendorlist.VendorList as VendorListDto

/** Callbacks sharing one class, selected by [id]; [target] is the object each one acts on. */
class PrivacyActionHandler(
    @JvmField val target: Any?,
    @JvmField val id: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val receiver = target
        return when (id) {
            0 -> {
                // The value is the page request pair of url and headers that the view model
                // publishes.
                val pageRequest = value as Pair<*, *>
                val url = pageRequest.first as String
                val headers = pageRequest.second as Map<String, String>
                val fragment = receiver as PrivacySettingsFragment
                val viewModel = fragment.viewModel
                // Started with the page load and cancelled once the page has finished loading.
                viewModel.pageLoadJob = viewModel.viewModelScope.launch(
                    block = PageLoadTask(viewModel, null) as suspend CoroutineScope.() -> Unit,
                )
                // The headers are passed with the url, so they go out with the page request
                // itself.
                fragment.binding.webView.loadUrl(url, headers)
                Unit
            }
            1 -> {
                val log = MediationLog.log
                if (log.enabled) {
                    log.logger.log(Level.FINE, "Mediator init detected")
                }
                (receiver as MediationInitializer).onMediatorInit()
                Unit
            }
            2 -> {
                val text = value as String
                (receiver as TextInputHandler).onText(text)
                Unit
            }
            3 -> {
                val consent = value as AnalyticsConsent
                val controller = receiver as AnalyticsConsentController
                // The controller's lock is held across both the flag update and onConsent, so
                // other holders of that lock see the two changes together.
                controller.lock.withLock {
                    val log = AnalyticsLog.log
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "Analytics consent acquired: $consent")
                    }
                    // ETS is enabled only when the purposes map holds true for it; a missing entry
                    // counts as false.
                    controller.etsEnabled.update(consent.purposes()[AnalyticsPurpose.ETS] == true)
                    controller.onConsent(consent)
                }
                Unit
            }
            4 -> {
                val json = value as String
                val repository = receiver as VendorListRepository
                val mapper = repository.mapper
                val dto = repository.gson.fromJson(json, VendorListDto::class.java)
                // The JSON is parsed, mapped for the language code en, and saved together with the
                // raw JSON under that same code.
                repository.save(mapper.map("en", dto), "en", json)
                val log = ConsentLog.log
                if (log.enabled) {
                    log.logger.log(Level.CONFIG, "[VendorList] embedded vendor list is loaded from assets")
                }
                Unit
            }
            else -> {
                // This default branch returns the new screen, while every other branch returns
                // Unit.
                val fragment = value as Fragment
                val flow = receiver as ConsentFlow
                val config = flow.config
                ConsentScreen(
                    fragment,
                    ConsentPresenter(config.repository),
                    config.uiConfig.navigator,
                    ScreenTracker(config.analytics(), flow.screenName),
                    config.uiConfig.listener,
                )
            }
        }
    }
}
