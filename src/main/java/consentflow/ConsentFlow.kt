package consentflow

import app.consent.ConsentAnalytics
import app.ui.factories.ConsentNavigator
import rf.ConsentRepository

/** One consent screen of the flow, by name, and what its screen is built from (PrivacyActionHandler kind 5). */
class ConsentFlow(val config: Config, val screenName: String) {
    class Config(val repository: ConsentRepository, val uiConfig: UiConfig, private val analytics: ConsentAnalytics) {
        fun analytics() = analytics
    }

    class UiConfig(val navigator: ConsentNavigator, val listener: () -> Unit)
}
