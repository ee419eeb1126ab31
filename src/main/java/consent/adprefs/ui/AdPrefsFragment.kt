/*
 * Shows the ad-preferences screen: the view model is built from args, then onViewCreated wires the
 * toolbar, the purposes list, the footer buttons and the observers of the view model's live data.
 * The list adapter is created from the view model before any observer is added, because the items
 * observer is built around that adapter. The progress indicator, dialogs, error state and events
 * are each driven by their own stream. An Error state is turned into a dialog by writing to
 * dialogLive, whose observer then shows it. The save and confirm listeners read the view model
 * through the public viewModel property.
 */
package consent.adprefs.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.sync2.ConsentEventHandler
import app.systembars.SystemBarsConfigurator
import args.AdPrefsArgs
import com.lorrafen.find.word.games.R
import databinding.AdPrefsFragmentBinding
import settings.SettingsItemDecoration
import toolbar.ToolbarHelper
import common.FragmentViewBindingDelegate
import ui.fragment.ViewModelFragment
import kotlin.jvm.internal.FunctionAdapter

/**
 * args reach the view model only through AdPrefsViewModelFactory in the viewModel delegate.
 */
internal class AdPrefsFragment(
    private val args: AdPrefsArgs
    ) : ViewModelFragment<AdPrefsViewModel>(R.layout.eb_consent_ad_prefs_fragment) {

    /**
     * The view model lives in this fragment's own ViewModelStore. If that store already holds an
     * AdPrefsViewModel, it is reused and the factory, with args, is not called again.
     */
    override val viewModel: AdPrefsViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this@AdPrefsFragment }
        // NONE skips locking, so this Lazy must be read on one thread. The store lambda and
        // ViewModelExtrasProvider share this same Lazy.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            AdPrefsViewModel::class,
            { owner.value.viewModelStore },
            ViewModelExtrasProvider(owner),
            { AdPrefsViewModelFactory(args) }
        )
    }

    /**
     * BindingFactory throws if the layout lacks any id it expects, so the layout and
     * BindingFactory must keep the same ids.
     */
    val binding: AdPrefsFragmentBinding by FragmentViewBindingDelegate(this, BindingFactory, null)

    /**
     * This is assigned in onViewCreated before the items observer captures it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: PurposesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SystemBarsConfigurator.configure(requireActivity(), null)

        binding.toolbar.apply {
            setTitle(R.string.eb_settings_ad_preferences)
            setNavigationOnClickListener(NavigationClickListener(this@AdPrefsFragment, 0))
            ToolbarHelper.setUp(this)
        }

        viewModel.let { vm ->
            listAdapter = PurposesAdapter(vm)
            binding.purposesList.apply {
                adapter = listAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(
                    SettingsItemDecoration(
                        context,
                        setOf(1, 3, 4, 5, 6)
                    )
                )
                // A fixed size lets RecyclerView skip relayout of itself when items change.
                // Turning off change animations stops a rebound row, such as one whose switch
                // toggled, from cross-fading. The cast throws if itemAnimator is not a
                // SimpleItemAnimator.
                setHasFixedSize(true)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed and avoids
        // duplicate observers when it is recreated.
        // The items go to the list (com.adjust.sdk.f kind 3 handles the dialog states: it goes on dialogLive).
        viewModel.itemsLive.observe(viewLifecycleOwner, FunctionObserver(com.lorrafen.ads.ValueCallback(listAdapter, 4)))
        // The case of the absent group androidx.room.support.h: the progress shows while the list loads.
        viewModel.headerLive.observe(viewLifecycleOwner, FunctionObserver { loading ->
            binding.progress.visibility = if (loading == true) View.VISIBLE else View.GONE
        })
        // com.adjust.sdk.f kind 3: the screen's dialogs.
        viewModel.dialogLive.observe(viewLifecycleOwner, FunctionObserver(com.adjust.sdk.f(this, 3)))
        // The vendor list could not load (FetchVendorListJob): the error dialog.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver { state ->
            if (state == consent.state.ScreenState.Error) viewModel.dialogLive.value = prefsdialog.DialogState.Error
        })
        viewModel.eventsLive.observe(viewLifecycleOwner, FunctionObserver(ConsentEventHandler(this, 2)))

        binding.footer.apply {
            // The case of the absent group com.smaato.sdk.interstitial.view.c_2 that it names: cancel.
            cancelButton.setOnClickListener { viewModel.cancel() }
            // Save does not always save: AdPrefsSaveClickListener may ask for navigation instead,
            // depending on the FIREBASE consent.
            saveButton.setOnClickListener(AdPrefsSaveClickListener(this@AdPrefsFragment))
        }
    }

    /**
     * equals and hashCode defer to the wrapped function, so two wrappers of one function count as
     * the same observer in LiveData's observer map.
     */
    private class FunctionObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            // Any Observer that also exposes a function delegate compares equal here if it wraps
            // the same function, not only a FunctionObserver.
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    companion object
}
