package app.consent.privacysettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ConsentLoadCoroutine(
    private val viewModel: PrivacySettingsViewModel,
) {
    suspend fun load() {
        // The request is built on Dispatchers.Default. The result is assigned after withContext
        // returns, back on the caller's context.
        viewModel.mutablePageRequest.value = withContext(Dispatchers.Default) {
            loadPageRequest()
        }
    }

    // Pairs the page url with the request headers built from the installation id and the advertising info.
    @Suppress("UNCHECKED_CAST")
    private fun loadPageRequest(): Pair<String, Map<String, String?>> {
        val url = viewModel.url
        val userInfoProvider = viewModel.userInfoProvider
        val installationId = userInfoProvider.installationId.first("")
        val adInfo = userInfoProvider.loadAdInfo()
        // com.applovin.impl.sdk.y_2 case 2 (that group does not compile yet) hands the pair to HeadersBuilder.
        val headers = Single.zip(installationId, adInfo, BiFunction(HeadersBuilder(viewModel))).blockingGet()
        return url to (headers as Map<String, String?>)
    }
}
