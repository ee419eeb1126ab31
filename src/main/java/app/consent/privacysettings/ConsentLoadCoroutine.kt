package app.consent.privacysettings

import com.applovin.impl.sdk.y_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import yu.s_2

class ConsentLoadCoroutine(
    private val viewModel: PrivacySettingsViewModel,
) {
    suspend fun load() {
        val pageRequest = viewModel.mutablePageRequest
        // The request is built on Dispatchers.Default. The result is assigned after withContext
        // returns, back on the caller's context.
        pageRequest.value = withContext(Dispatchers.Default) {
            loadPageRequest()
        }
    }

    // Pairs the page url with the request headers built from the installation id and the advertising info.
    @Suppress("UNCHECKED_CAST")
    private fun loadPageRequest(): Pair<String, Map<String, String?>> {
        val url = viewModel.url
        val userInfoProvider = viewModel.userInfoProvider
        val installationId = mv.h(userInfoProvider.installationId)
        val adInfo = userInfoProvider.loadAdInfo()
        val headers = s_2.j(installationId, adInfo, y_2(HeadersBuilder(viewModel), 2)).d()
        return url to (headers as Map<String, String?>)
    }
}
