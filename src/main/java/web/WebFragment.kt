/*
 * Shows a web page in a fragment. Its arguments are read lazily into WebScreenArgs, and its view
 * binding exists only between onViewCreated and onDestroyView. Page states flow through one
 * LiveData that the WebViewClient, the retry button and the fragment all write to.
 */
package web

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.applovin.mediation.adapters.MultiCaseSupplierD
import com.lorrafen.find.word.games.R
import databinding.WebScreenBinding
import webpage.PageClient
import webpage.PagePresenter
import webpage.PageState
import webpage.ScreenHolder

/**
 * The web screen's fragment: its arguments hold KEY_URL and KEY_TITLE, read with its colours into
 * [WebScreenArgs] by MultiCaseSupplierD kind 1. The page's states come from its WebViewClient.
 */
open class WebFragment : Fragment(R.layout.web_screen_fragment), ScreenHolder {
    @JvmField
    var primary: Int = 0

    @JvmField
    var secondary: Int = 0

    override val presenter = PagePresenter()

    val pageState = MutableLiveData<PageState>()

    private val args by lazy { MultiCaseSupplierD(this, 1).invoke() as WebScreenArgs }
    private var views: WebScreenBinding? = null

    /**
     * Throws a NullPointerException outside the view's lifetime, because views is null then.
     */
    override fun binding() = views!!

    override fun config() = args

    /**
     * Loads the error page HTML from resources, using url as its base URL.
     */
    override fun showError(url: String) =
        binding().webView.loadDataWithBaseURL(url, getString(R.string.web_screen_error_page), "text/html", "utf-8", null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views = WebScreenBinding.bind(view)
        requireActivity().title = config().title
        binding().webView.webViewClient = PageClient(pageState, getString(R.string.web_screen_offline))
        binding().messageBlock.button.setOnClickListener { pageState.value = PageState.Load }
        // Set before observing: LiveData delivers its latest value to a new observer once the view
        // lifecycle starts, so the first load still runs.
        pageState.value = PageState.Load
        // com.adjust.sdk.f kind 5 shows each page state.
        pageState.observe(viewLifecycleOwner) { com.adjust.sdk.f(this, 5)(it) }
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no binding to a destroyed view.
        views = null
        super.onDestroyView()
    }
}
