/*
 * Declares a cross-promo that has a mediation type and can be shown on an activity.
 */
package base

import android.app.Activity

/**
 * A cross-promo that can be shown on an activity.
 */
interface CrossPromo {
    val type: MediationType
    fun show(activity: Activity): Boolean
}
