package app.consent.privacysettings

import android.webkit.WebViewClient

/** The privacy portal's web client: the portal's pages open in the screen's WebView. */
open class ConsentWebViewClient : WebViewClient()
