/*
 * Wraps the view group that banners are shown in; attaching a view makes it the group's only
 * child.
 */
package banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import utils.ViewUtils

/**
 * The view group banners are shown in, with the registration that hears of them.
 */
class BannerContainer(private val group: ViewGroup, val registration: BannerRegistration?) {
    fun getContext(): Context = group.context

    fun attach(view: View) {
        // The view is detached first, because adding a view that still has a parent throws.
        ViewUtils.removeFromParent(view)
        group.removeAllViews()
        group.addView(view)
    }
}
