/*
 * Loads the consent screen's data and publishes it to the view model, or switches the screen to an
 * error state. The vendor list and the consent data are fetched together under one timeout. The
 * partner list is then loaded on the IO dispatcher. The items are built on the Default dispatcher
 * and assigned. Only after that does it set the loaded and loading flags and call updateItems.
 */
package consent.adprefs.ui

import app.logging.ConsentLog
import consent.settings.SettingsSnapshot
import consent.state.ScreenState
import consent.vendorlist.VendorListLoader
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.logging.Level

class FetchVendorListJob(private val viewModel: PurposesViewModel) {
    suspend fun fetchVendorList() {
        try {
            val (vendorList, vendors, purposesConsent) =
                withTimeout(10000L) {
                    val url = viewModel.dependencies.vendorListProvider.vendorListUrl
                    val rawVendorList = VendorListLoader.load(url, 3000L)
                    val vendorListObject = rawVendorList.await()
                    val (vendors, purposesConsent) =
                        viewModel.dependencies.vendorListProvider.loadConsentData().await()
                    Triple(vendorListObject, vendors, purposesConsent)
                }
            // The partner list is loaded outside the timeout, so it has no time limit of its own.
            val agapPartnerList =
                withContext(Dispatchers.IO) {
                    viewModel.dependencies.agap.partnerRepository.loadPartnerList()
                }
            viewModel.items =
                withContext(Dispatchers.Default) {
                    PurposesViewModel.createItems(
                        viewModel,
                        vendorList!!,
                        purposesConsent,
                        vendors,
                        agapPartnerList,
                        viewModel.dependencies.agap.getConfig(),
                        SettingsSnapshot(viewModel.dependencies.settings.getValues()),
                        viewModel.resourceProvider,
                    )
                }
            // The flags and updateItems change only after items has been assigned, so anything
            // reacting to them sees the new items.
            delay(300)
            viewModel.isVendorListLoaded.setValue(true)
            viewModel.isLoading.setValue(false)
            viewModel.updateItems()
        } catch (throwable: Throwable) {
            // A cancelled scope stops the job (a timeout is still an error to show).
            coroutineContext.ensureActive()
            val log = ConsentLog.instance
            if (log.isEnabled) {
                log.logger.log(Level.WARNING, "Error retrieving vendor list: ${throwable.message}")
            }
            // Every other failure ends here, including the timeout and a failed partner or
            // settings load.
            viewModel.state.setValue(ScreenState.Error)
        }
    }
}
