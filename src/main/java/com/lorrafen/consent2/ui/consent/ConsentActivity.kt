/*
 * Hosts the consent flow in one activity. In the settings modes, onCreate builds the privacy
 * settings or ad preferences screen straight from the consent manager. Otherwise it creates a
 * ConsentViewModel and renders each state it emits. The header is visible only while the state is
 * Preparing. The content container gets the easy or ads consent page, whose buttons feed answers
 * back to the view model.
 */
package com.lorrafen.consent2.ui.consent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import animations.AnimationsHelper
import app.consent.ConsentManagerProvider
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.find.word.games.R
import kotlinx.coroutines.launch
import screen.Mode
import ads.consent.ConsentFragmentLambda
import ads.consent.RxHandler
import androidx.fragment.app.Fragment
import app.consent.privacysettings.PrivacyActionHandler
import app.consent.privacysettings.PrivacySettingsFragment
import app.ui.factories.ConsentNavigator
import args.AdPrefsArgs
import battery.ErrorHandlingAction
import consent.adprefs.ui.AdPrefsFragment
import consentflow.ConsentFlow
import rf.ConsentRepository
import vg.ConsentComponents
import vg.ConsentScreenFactory
import vg.ConsentScreenSettings

/**
 * The consent screen: the publisher's screen while the flow prepares, then the easy-consent or
 * ads-consent page, until the consent manager finishes the flow.
 */
open class ConsentActivity : AppCompatActivity() {

    /**
     * Only the consent path sets this, so refresh must not be called in the settings modes.
     */
    lateinit var viewModel: ConsentViewModel

    /** The screen's exit animations (a fade). */
    val animationsHelper by lazy { AnimationsHelper(this, useSlideAnimation = false) }

    /** The header shown while the flow prepares, and the page container. */
    class Binding(val header: ViewBinding, val content: ViewGroup)

    /**
     * The lambda serves as a ViewBinding whose root is the header. Both views must exist in the
     * layout, or !! throws.
     */
    fun getBinding() = findViewById<View>(R.id.header)!!.let { header -> Binding({ header }, findViewById(R.id.content)!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.eb_consent_activity)
        val mode = intent.getStringExtra(EXTRA_MODE)
        // Comparing names first keeps Mode.valueOf from throwing on a missing or unknown mode.
        // Those cases start the consent flow instead.
        if (mode == Mode.PRIVACY_SETTINGS.name || mode == Mode.AD_PREFERENCES.name) return showSettingsScreen(Mode.valueOf(mode))
        val factory = viewModelFactory {
            // The factory runs only when no view model exists yet, so after a rotation the same
            // view model and its flow are reused.
            initializer { ConsentViewModel(ConsentFlowManager(ConsentManagerProvider.instance), applicationContext) }
        }
        viewModel = ViewModelProvider(this, factory)[ConsentViewModel::class.java]
        // Starts only on a fresh create. Any mode but UPDATE, including no mode at all, passes
        // true.
        if (savedInstanceState == null) viewModel.start(intent.getStringExtra(EXTRA_MODE) != Mode.UPDATE.name)
        // StateFlow delivers its current value first, so a recreated activity redraws the page at
        // once.
        lifecycleScope.launch { viewModel.state.collect { onAction(ConsentAction.of(it)) } }
    }

    private fun onAction(action: ConsentAction) {
        // The check reads the state, not the action, because Preparing and AppUpdateChecked both
        // map to Idle.
        findViewById<View>(R.id.header)?.visibility = if (viewModel.state.value == ViewState.Preparing) View.VISIBLE else View.GONE
        androidx.room.i(this, 6).invoke(action)
    }

    /** The easy-consent page, or with settings the ads-consent page. */
    fun showScreen(settings: Boolean) {
        val content = findViewById<ViewGroup>(R.id.content)
        // The old page is removed first, so repeated calls don't stack pages.
        content?.removeAllViews()
        // Inflating with a parent attaches the page to content. Buttons a layout lacks are simply
        // not wired.
        layoutInflater.inflate(if (settings) R.layout.eb_consent_ads else R.layout.eb_consent_easy, content)
        content?.findViewById<View>(R.id.accept)?.setOnClickListener { viewModel.answer(true) }
        content?.findViewById<View>(R.id.decline)?.setOnClickListener { viewModel.answer(false) }
        content?.findViewById<View>(R.id.terms)?.setOnClickListener { viewModel.openLink(LinkAction.UrlAction.open_terms_url) }
        content?.findViewById<View>(R.id.privacy)?.setOnClickListener { viewModel.openLink(LinkAction.UrlAction.open_privacy_url) }
    }

    /**
     * The privacy settings or the ad preferences (ConsentPlugin): the consent screens' navigator
     * is built on their host fragment; the screens' close is reported ("gdpr_screens_closed").
     */
    private fun showSettingsScreen(mode: Mode) {
        findViewById<View>(R.id.header)?.visibility = View.GONE
        val manager = ConsentManagerProvider.instance
        val analytics = manager.consentAnalytics
        val factory = ConsentScreenFactory(ConsentComponents(analytics, ConsentScreenSettings({ emptySet() }, manager.settings), manager), analytics)
        val host = Fragment()
        // commitNow attaches the host fragment synchronously, before the navigator is built on it.
        supportFragmentManager.beginTransaction().add(host, "consent_screens").commitNow()
        val navigator = RxHandler(factory, 6)(host) as ConsentNavigator
        // lateinit lets the UiConfig lambda refer to flow before it is assigned. The lambda must
        // not run before the next line has set it.
        lateinit var flow: ConsentFlow
        val uiConfig = ConsentFlow.UiConfig(navigator) { ErrorHandlingAction(flow, 2)(Unit) }
        // mode.name can only be PRIVACY_SETTINGS or AD_PREFERENCES here.
        flow = ConsentFlow(ConsentFlow.Config(ConsentRepository(ConsentRepository.Config(manager.regionManager.state)), uiConfig, analytics), mode.name)
        val screen = if (mode == Mode.PRIVACY_SETTINGS) PrivacySettingsFragment(ConsentFragmentLambda({ _: Any? -> Unit }, 0), navigator)
            else AdPrefsFragment(AdPrefsArgs(navigator))
        // Added synchronously, so the screen is in place before PrivacyActionHandler is applied to
        // it.
        supportFragmentManager.beginTransaction().add(R.id.content, screen).commitNow()
        PrivacyActionHandler(flow, 5)(screen)
    }

    /**
     * Goes through the open onConsentFlowFinished, so an override also applies here.
     */
    fun finishConsent() = onConsentFlowFinished()

    /** Shows again what the current state asks for (MultiCaseSupplierA case 1). */
    fun refresh() = onAction(ConsentAction.of(viewModel.state.value))

    open fun onConsentFlowFinished() = finish()

    /** The modules start with the process (ModulesInitializer), before any activity. */
    open suspend fun awaitStartup() = Unit

    companion object {
        const val EXTRA_MODE = "consent_mode"
        const val STABLE = 0

        /**
         * The mode travels as its name, and onCreate compares it as a string.
         */
        fun start(activity: Activity, mode: Mode) =
            activity.startActivity(Intent(activity, ConsentActivity::class.java).putExtra(EXTRA_MODE, mode.name))
    }
}
