/*
 * Groups what a consent screen is built from: the repository, the UI config with its navigator and
 * listener, and the analytics, together with the screen's name. run wraps one step of the flow
 * manager in a Completable. Each subscription resolves the next step and publishes it on the
 * manager's result subject, and nothing happens before subscription.
 */
package consentflow

import app.consent.ConsentAnalytics
import app.ui.factories.ConsentNavigator
import com.lorrafen.consent2.ui.consent.ConsentFlowManager
import io.reactivex.rxjava3.core.Completable
import rf.ConsentRepository

/**
 * The consent flow: one consent screen of it, by name, and what its screen is built from
 * (PrivacyActionHandler kind 5); its analytics add the consent params to the events it sends
 * (battery.ErrorHandlingAction kind 2).
 */
class ConsentFlow(val config: Config, val screenName: String) {
    val analytics get() = config.analytics()

    class Config(val repository: ConsentRepository, val uiConfig: UiConfig, private val analytics: ConsentAnalytics) {
        fun analytics() = analytics
    }

    class UiConfig(val navigator: ConsentNavigator, val listener: () -> Unit)

    companion object {
        /** One pass of the consent flow: the manager publishes the step that follows. */
        fun run(consentManager: ConsentFlowManager): Completable =
            Completable.fromAction { consentManager.manager.run { resultSubject.onNext(resolveNextStep()) } }
    }
}
