/*
 * Shows the privacy settings web page. When the view is created it sets up the system bars, the
 * toolbar and the web view, then starts observing the view model. A page request handled by
 * PrivacyActionHandler with id 0 starts the page load job and loads the url with its headers. This
 * fragment's web view client cancels that job and sets the state to Loaded when the page finishes,
 * unless an error state was already set. The web view is paused and resumed along with the
 * fragment.
 */
package app.consent.privacysettings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import ui.fragment.ViewModelFragment
import com.lorrafen.find.word.games.R
import common.FragmentViewBindingDelegate
import app.logging.ConsentLog
import consentui.FragmentLambda
import consentui.ProducerLambda
import databinding.EbConsentPrivacySettingsFragmentBinding
import fragmentlambdas.ConsentFragmentConsumer
import ads.consent.ConsentFragmentLambda
import ads.consent.RxHandler
import java.util.logging.Level
import lifecycleutils.OwnerLifecycle
import lifecycleutils.WrappedLifecycleOwner
import navigation.Navigator
import observers.StateObserver
import app.systembars.SystemBarsConfigurator
import toolbar.applyTitleAutoSize

class PrivacySettingsFragment(
    val consentArgs: ConsentFragmentLambda,
    val navigator: Navigator,
) : ViewModelFragment<PrivacySettingsViewModel>(R.layout.eb_consent_privacy_settings_fragment) {

    /**
     * The binding comes from PrivacySettingsBinder, so a layout that lacks any of its three views
     * fails when bound.
     */
    val binding: EbConsentPrivacySettingsFragmentBinding by FragmentViewBindingDelegate(
        this,
        PrivacySettingsBinder.bindingFactory,
        { androidx.room.s_2(2).invoke(it) },
    )

    @Suppress("UNCHECKED_CAST")
    override val viewModel: PrivacySettingsViewModel by run {
        val factoryProducer = ViewModelFactoryLambda(this, 0)
        // Owner of the view model store, resolved once on first use.
        val owner = lazy(LazyThreadSafetyMode.NONE, ProducerLambda(FragmentLambda(this, 1), 2))
        createViewModelLazy(
            PrivacySettingsViewModel::class,
            ViewModelStoreLambda(owner, 0) as () -> ViewModelStore,
            CreationExtrasLambda(owner),
            factoryProducer as () -> ViewModelProvider.Factory,
        )
    }

    var consentDialog: AlertDialog? = null

    override fun onPause() {
        super.onPause()
        // The web view is paused with the fragment so it stops its processing while off screen;
        // onResume below restarts it.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureSystemBars()

        // The toolbar and web view are set up before observing, so a page request from the
        // observers finds the web view client already in place.
        binding.bindToolbar()
        binding.bindWebView()
        observeViewModel()
    }

    private fun configureSystemBars() {
        SystemBarsConfigurator.configure(requireActivity(), null)
    }

    private fun EbConsentPrivacySettingsFragmentBinding.bindToolbar() {
        // The case of the merged group com.applovin.impl.mediation.debugger.ui.testmode.e (absent) that it names: back.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        toolbar.applyTitleAutoSize()
    }

    private fun EbConsentPrivacySettingsFragmentBinding.bindWebView() {
        webView.settings.apply {
            // Caching is off, so every load fetches the page afresh.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
        }
        webView.webViewClient = object : ConsentWebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val settingsViewModel = this@PrivacySettingsFragment.viewModel
                // The load job is cancelled once the page finishes; a null job means none was
                // started.
                settingsViewModel.pageLoadJob?.cancel(null)
                val state = settingsViewModel.state
                // An Error state set during the load is kept rather than replaced with Loaded;
                // only a log line records that the finish was ignored.
                if (state.value !is PrivacySettingsState.Error) {
                    state.value = PrivacySettingsState.Loaded
                } else {
                    val log = ConsentLog.log
                    if (log.enabled) {
                        log.logger.log(
                            Level.CONFIG,
                            "PrivacySettingsViewModel can't change state: browser finished load url with error",
                        )
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        val dialogStateObserver = StateObserver(this, 1)
        viewModel.dialogState.observe(viewLifecycleOwner) { dialogStateObserver(it) }
        val eventObserver = RxHandler(this, 1)
        viewModel.events.observe(viewLifecycleOwner) { eventObserver(it) }
        // events is observed twice, once with the view lifecycle owner and once through a wrapped
        // owner, and each path passes events to a different handler.
        val eventLifecycleOwner = WrappedLifecycleOwner(OwnerLifecycle(viewLifecycleOwner))
        val eventConsumer = ConsentFragmentConsumer(this, 1)
        viewModel.events.observe(eventLifecycleOwner) { eventConsumer(it) }
        val pageRequestObserver = PrivacyActionHandler(this, 0)
        viewModel.pageRequest.observe(viewLifecycleOwner) { pageRequestObserver(it) }
        val nextScreenObserver = ConsentFragmentLambda(this, 1)
        viewModel.nextScreen.observe(viewLifecycleOwner) { nextScreenObserver(it) }
    }

    companion object
}
