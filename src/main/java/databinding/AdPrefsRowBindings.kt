/*
 * Holds view bindings for the rows of the consent screens. All but one only hold views given to
 * their constructors. PurposeItemBinding inflates its own layout and finds its views by id. It
 * also exposes alias properties, so that a purpose row and a group row can share one binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorrafen.find.word.games.R

/** View binding of layout eb_consent_select_all_layout; the whole card is the toggle. */
class EbConsentSelectAllLayoutBinding(private val rootView: CardView, val toggle: CardView, val text: TextView) : ViewBinding {
    /**
     * Returns the card that was passed as rootView. The toggle card is a separate constructor
     * argument.
     */
    override fun getRoot() = rootView
}

/** View binding of layout eb_consent_ad_prefs_label. */
class EbConsentAdPrefsLabelBinding(private val rootView: TextView, val text: TextView) : ViewBinding {
    /**
     * Returns the TextView root. The text field is given separately and may be the same view.
     */
    override fun getRoot() = rootView
}

/** View binding of layout eb_consent_feature_item. */
class EbConsentFeatureItemBinding(
    private val rootView: ConstraintLayout,
    val arrow: ImageView,
    val description: TextView,
    val info: TextView,
    val dropdownContent: LinearLayout,
    val title: TextView,
) : ViewBinding {
    /**
     * Returns the row's ConstraintLayout root.
     */
    override fun getRoot() = rootView
}

/**
 * View binding of layout eb_consent_purpose_item: a purpose (with its consent and
 * legitimate-interest switches) or a group of purposes (its switch, with the purposes listed in
 * [containerPurposes] when it is open).
 */
class PurposeItemBinding(
    private val rootView: ConstraintLayout,
    val arrow: ImageView,
    val description: TextView,
    val header: TextView,
    val dropdownContent: ConstraintLayout,
    val legIntSwitch: SwitchMaterial,
    val legIntLabel: TextView,
    val consentSwitch: SwitchMaterial,
    val title: TextView,
) : ViewBinding {
    /**
     * Returns the inflated ConstraintLayout.
     */
    override fun getRoot() = rootView
    /**
     * Alias for header, which inflate fills with the view whose id is info.
     */
    val info get() = header
    /**
     * Alias for the consent switch, used as the on/off switch of a group row.
     */
    val groupToggle get() = consentSwitch
    /**
     * Looked up again on every access. requireViewById throws IllegalArgumentException if the
     * row's layout has no such view.
     */
    val containerPurposes: RecyclerView get() = rootView.requireViewById<RecyclerView>(R.id.container_purposes)

    companion object {
        // Used by callers that create rows, with the parent used only for layout params.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): PurposeItemBinding {
            // The view is not attached here, because attachToRoot is false, so the caller adds it.
            val view = inflater.inflate(R.layout.eb_consent_purpose_item, parent, false)
            // Arguments follow the constructor's order, so the view with id info becomes header.
            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return PurposeItemBinding(
                view as ConstraintLayout, view.requireViewById<ImageView>(R.id.arrow), view.requireViewById<TextView>(R.id.description),
                view.requireViewById<TextView>(R.id.info), view.requireViewById<ConstraintLayout>(R.id.dropdown_content),
                view.requireViewById<SwitchMaterial>(R.id.leg_int_switch), view.requireViewById<TextView>(R.id.leg_int_label),
                view.requireViewById<SwitchMaterial>(R.id.consent_switch), view.requireViewById<TextView>(R.id.title),
            )
        }
    }
}
