package web

import androidx.fragment.app.Fragment

/**
 * The web screen's fragment: its arguments hold KEY_URL and KEY_TITLE, read with its colours into
 * [WebScreenArgs] by MultiCaseSupplierD kind 1.
 */
open class WebFragment : Fragment() {
    @JvmField
    var primary: Int = 0

    @JvmField
    var secondary: Int = 0
}
