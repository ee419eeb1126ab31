package web

import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.applovin.mediation.adapters.MultiCaseSupplierD
import com.lorrafen.find.word.games.R
import databinding.WebScreenBinding
import webpage.ErrorType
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

    override fun binding() = views!!

    override fun config() = args

    override fun showError(url: String) =
        binding().webView.loadDataWithBaseURL(url, getString(R.string.web_screen_error_page), "text/html", "utf-8", null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views = WebScreenBinding.bind(view)
        requireActivity().title = config().title
        binding().webView.webViewClient = PageClient(pageState, getString(R.string.web_screen_offline))
        binding().messageBlock.button.setOnClickListener { pageState.value = PageState.Load }
        pageState.value = PageState.Load
        pageState.observe(viewLifecycleOwner) { render(it) }
    }

    override fun onDestroyView() {
        views = null
        super.onDestroyView()
    }

    // The body of com.adjust.sdk.f case 5 (that group does not compile yet): shows a page state.
    private fun render(state: PageState) {
        if (state.isLoading) {
            presenter.start(binding().webView)
        } else {
            presenter.stop(binding().webView, null)
        }

        binding().progress.visibility = if (state.isVisible) View.VISIBLE else View.GONE
        binding().messageBlock.container.visibility = if (state.showBanner) View.VISIBLE else View.GONE

        if (state is PageState.Message) {
            binding().messageBlock.title.text = state.text()
            binding().messageBlock.icon.visibility = if (state.iconVisible()) View.VISIBLE else View.GONE
            val btn = binding().messageBlock.button
            btn.setTextColor(ColorUtils.setAlphaComponent(btn.currentTextColor, if (state.enabled()) 255 else 0))
            btn.isEnabled = state.enabled()
            btn.isSelected = !state.enabled()
        }

        if (state.showPage) {
            // Only a failure other than HTTP_ERROR shows the error screen; the others load the page.
            if (state is PageState.Failed && state.error != ErrorType.HTTP_ERROR) {
                showError(config().url)
            } else {
                binding().webView.loadUrl(config().url)
            }
        }
    }
}
