/*
 * Backs the ad-preferences screen. It holds the rows built from a vendor list, keeps the pending
 * consent and legitimate-interest choices in an AdPrefsCache, and exposes LiveData that the
 * fragment observes. Construction starts the vendor-list fetch in viewModelScope. createItems
 * turns a vendor list into rows, and each consent change goes through the cache and then
 * updateItems, which recomputes the tri-state selection of groups and header before publishing.
 * The factory wires the view model from the app's singletons and one preferences file. The
 * listener classes turn switch and click events into view model calls.
 */
package consent.adprefs.ui

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import adprefs.AdPrefsCache
import analytics.Analytics
import app.consent.ConsentManagerImpl
import app.consent.ConsentManagerProvider
import app.consent2.ConsentStatusController
import args.AdPrefsArgs
import com.lorrafen.analytics.event.Event
import com.lorrafen.find.word.games.R
import consent.settings.SettingsSnapshot
import consent.state.ScreenState
import consent.vendorlist.VendorList
import delegate.SettingsDelegate
import kotlinx.coroutines.launch
import lat.LatProviderImpl
import navigation.Navigator
import prefsdialog.DialogState
import resources.ResourceProvider
import settings.SettingsEvent
import settings.SettingsItem
import settingsdata.SettingsDataProvider
import ui.fragment.BaseViewModel

/** Where the ad-preferences screen goes: back, or to the analytics consent to confirm its withdrawal. */
interface SettingsNavigator : Navigator {
    fun openAnalyticsConsent()
}

typealias PurposesViewModel = AdPrefsViewModel

/**
 * The ad-preferences list: the vendor list's purposes (each with its consent and, where vendors
 * claim it, legitimate interest), special purposes and features, the choices kept in [cache]
 * until they are saved.
 */
class AdPrefsViewModel internal constructor(
    val consentManager: ConsentManagerImpl,
    internal val latProvider: LatProviderImpl?,
    val dataProvider: SettingsDataProvider,
    val resourceProvider: ResourceProvider,
    navigator: SettingsNavigator,
    val consentStatusController: ConsentStatusController,
    val handle: SavedStateHandle,
    val adPrefsCache: AdPrefsCache,
    val settingsDelegate: SettingsDelegate,
) : BaseViewModel<SettingsNavigator>(navigator) {

    val dependencies get() = dataProvider
    val cache get() = adPrefsCache
    /**
     * These are aliases for the same objects. logger is the status controller, whose commonParams
     * and analytics cancel uses for its event.
     */
    val logger get() = consentStatusController
    val isEditable = true

    /**
     * The list is replaced whole when the rows are built. The row objects inside it are changed in
     * place by the selection and expand methods.
     */
    var items: List<SettingsItem> = emptyList()
    val itemList get() = items
    val itemsLive = MutableLiveData<List<SettingsItem>>()
    /**
     * This is the same LiveData as isLoading, not a separate header state.
     */
    val headerLive get() = isLoading
    val dialogLive = MutableLiveData<DialogState>()
    val saveEvents = MutableLiveData<SettingsEvent>()
    val eventsLive get() = saveEvents
    val isVendorListLoaded = MutableLiveData(false)
    val isLoading = MutableLiveData(true)
    val state = MutableLiveData<ScreenState>(ScreenState.Content)

    init {
        // The fetch starts as soon as the view model exists and is cancelled with viewModelScope
        // when the view model is cleared.
        viewModelScope.launch { FetchVendorListJob(this@AdPrefsViewModel).fetchVendorList() }
    }

    /** Shows the items as they now are. */
    fun updateItems() {
        val groups = items.filterIsInstance<PurposeGroupItemData>()
        groups.forEach { it.isSelected = selection(it.purposes) }
        // A group's state comes from its own purposes. The header's state comes from all purposes,
        // standalone and grouped. Example: three purposes with two selected gives the header null,
        // shown as mixed.
        val purposes = items.filterIsInstance<PurposeItemData>() + groups.flatMap { it.purposes }
        items.filterIsInstance<AdPrefsHeaderData>().forEach { it.isSelected = selection(purposes) }
        // A copy is published so that later changes to items don't alter a list already handed to
        // observers. The row objects inside the copy are still shared.
        itemsLive.value = items.toList()
    }

    /** True when every purpose is selected, false when none is, else null. */
    private fun selection(purposes: List<PurposeItemData>): Boolean? = when {
        // all is true on an empty list, so a group or header with no purposes reads as selected
        // (true), not false.
        purposes.all { it.isSelected } -> true
        purposes.none { it.isSelected } -> false
        else -> null
    }

    /** Opens or closes a row. */
    fun toggleExpanded(item: settings.Expandable) {
        item.isExpanded = !item.isExpanded
        updateItems()
    }

    /**
     * Records the choice in the row and in the cache's consent state, and marks the cache changed
     * so cancel asks for confirmation. Then it refreshes the group and header selection.
     */
    internal fun setPurposeConsent(item: PurposeItemData, selected: Boolean) {
        item.isSelected = selected
        cache.consentState().setConsent(item.purposeData.id, selected)
        cache.setChanged(true)
        updateItems()
    }

    /**
     * Marks the cache changed so cancel asks for confirmation. No list refresh follows, because
     * group and header selection depend only on consent.
     */
    internal fun setLegInt(item: PurposeItemData, accepted: Boolean) {
        item.legIntSelected = accepted
        cache.setLegInt(item.purposeData.id, accepted)
        cache.setChanged(true)
    }

    /** A link in the description: the legitimate-interest explanation opens as a dialog. */
    fun onLinkClick(action: String) {
        // Only the legitimate-interest link action is handled; any other action string is ignored.
        if (action == com.lorrafen.consent2.ui.base.navigation.LinkAction.ScreenAction.open_leg_int.action) {
            dialogLive.value = DialogState.Warning
        }
    }

    /** Stores the choices and leaves. */
    fun save() {
        cache.commit()
        navigator.navigateBack()
    }

    /** Cancel: unsaved changes are to be confirmed first. */
    fun cancel() {
        // The cancel event is sent every time, before anything else is decided. With unsaved
        // changes the confirm dialog shows and the screen stays; otherwise the screen goes back at
        // once.
        val event = Event.Builder("gdpr_ads_preferences_action")
        logger.commonParams.addTo(event)
        event.put("cancel", "action")
        Event.send(event.build(), logger.analytics)
        if (cache.isChanged) dialogLive.value = DialogState.Confirm else navigator.navigateBack()
    }

    companion object {
        /** The list's rows, from the vendor list and the stored consent. */
        internal fun createItems(
            viewModel: AdPrefsViewModel,
            vendorList: VendorList,
            purposesConsent: Map<Int, Boolean>,
            @Suppress("UNUSED_PARAMETER") vendors: Set<Int>,
            @Suppress("UNUSED_PARAMETER") agapPartners: List<VendorList.Vendor>,
            @Suppress("UNUSED_PARAMETER") agapConfig: Map<String, Any>,
            @Suppress("UNUSED_PARAMETER") settings: SettingsSnapshot,
            @Suppress("UNUSED_PARAMETER") resources: ResourceProvider,
        ): List<SettingsItem> {
            // These are the purposes that any vendor claims under legitimate interest. Each
            // purpose row is flagged by whether its id is in this set.
            val legInt = vendorList.vendors.values.flatMap { it.legIntPurposes }.toSet()
            // Purposes are sorted by id so the rows follow the numeric order whatever the map's
            // order.
            val purposes = vendorList.purposes.values.sortedBy { it.id }
            viewModel.cache.purposeIds = purposes.map { it.id }.toSet()
            val rows = ArrayList<SettingsItem>()
            rows += AdPrefsHeaderData(null)
            rows += SettingsItem(0)
            rows += AdPrefsLabelData(R.string.eb_consent_ad_prefs_purposes)
            // A value in purposesConsent wins, and a purpose missing from it falls back to the
            // cache. Example: purposesConsent of {1=true} gives purpose 1 true, while purpose 2
            // takes whatever the cache holds.
            fun purposeItem(it: com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData) = PurposeItemData(false,
                purposesConsent[it.id] ?: viewModel.cache.isConsented(it.id), it.id in legInt, viewModel.cache.isLegIntAccepted(it.id), it)
            // A stack's purposes are listed in its group, the others each on its own row.
            val stacks = vendorList.stacks.values.sortedBy { it.id }
            // A purpose listed in several stacks appears in each group. A stack with none of the
            // known purposes gives an empty group, which reads as selected.
            stacks.forEach { stack ->
                val stacked = purposes.filter { it.id in stack.purposes }.mapTo(ArrayList()) { purposeItem(it) }
                rows += PurposeGroupItemData(false, null, stack.id, stack.name, stack.description, stacked)
            }
            // Only purposes found in no stack get their own rows. Example: purposes 1 to 4 with
            // one stack of {2,3} give a group of 2 and 3, then rows for 1 and 4.
            purposes.filter { purpose -> stacks.none { purpose.id in it.purposes } }.forEach { rows += purposeItem(it) }
            rows += AdPrefsLabelData(R.string.eb_consent_ad_prefs_special_purposes)
            vendorList.specialPurposes.values.sortedBy { it.id }.forEach {
                rows += SpecialPurposeItemData(false, it.id, it.name, it.description, it)
            }
            rows += AdPrefsLabelData(R.string.eb_consent_ad_prefs_features)
            vendorList.features.values.sortedBy { it.id }.forEach { rows += FeatureItemData(false, it) }
            rows += SettingsItem(7)
            return rows
        }
    }
}

/** Builds the screen's view model from [args], with the app's consent manager and analytics. */
class AdPrefsViewModelFactory(private val args: AdPrefsArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The Application comes from the creation extras. checkNotNull throws
        // IllegalStateException when no application is supplied.
        val context = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        // One cache instance is shared by the data provider and the view model, so loading and
        // editing go through the same object.
        val cache = AdPrefsCache(context.getSharedPreferences("com.lorrafen.consent", Context.MODE_PRIVATE))
        // Because of as?, a lat provider of another type gives null rather than an exception.
        val manager = ConsentManagerProvider.instance
        return AdPrefsViewModel(
            manager, ConsentManagerProvider.lat as? LatProviderImpl, SettingsDataProvider(args.vendorListUrl, cache),
            ResourceProvider(context), args.navigator, ConsentStatusController(manager, Analytics.instance),
            extras.createSavedStateHandle(), cache, SettingsDelegate(),
        ) as T
    }
}

/** Kind 0: the toolbar's back. */
internal class NavigationClickListener(private val fragment: AdPrefsFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    /**
     * Back goes through cancel, so it also sends the cancel event and asks to confirm unsaved
     * changes.
     */
    override fun onClick(v: View?) = fragment.viewModel.cancel()
}

/** A purpose's consent switch. */
internal class PurposeCheckedListener(private val viewModel: AdPrefsViewModel, private val item: PurposeItemData) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) = viewModel.setPurposeConsent(item, checked)
}

/** A purpose's legitimate-interest switch. */
internal class LegIntCheckedListener(private val viewModel: AdPrefsViewModel, private val item: PurposeItemData) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) = viewModel.setLegInt(item, checked)
}

/** A special purpose's info: opens its row. */
internal class SpecialPurposeInfoListener(private val viewModel: AdPrefsViewModel, private val item: SpecialPurposeItemData) :
    View.OnClickListener {
    override fun onClick(v: View?) = viewModel.toggleExpanded(item)
}

/**
 * This is a second click target on a special-purpose row; it toggles the same row as the info
 * listener.
 */
internal class SpecialPurposeRowListener(@Suppress("UNUSED_PARAMETER") kind: Int, private val viewModel: AdPrefsViewModel,
    private val item: SpecialPurposeItemData) : View.OnClickListener {
    override fun onClick(v: View?) = viewModel.toggleExpanded(item)
}

/** A feature's info: opens its row. */
internal class FeatureInfoListener(private val viewModel: AdPrefsViewModel, private val item: FeatureItemData) : View.OnClickListener {
    override fun onClick(v: View?) = viewModel.toggleExpanded(item)
}
