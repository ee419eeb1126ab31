/*
 * Feeds the purposes list: one view type, stable ids from purposeId, and rows bound to an item's
 * title, description and two switches. Each switch reports toggles to the view model through its
 * own listener, and the header and the whole row toggle expansion. The items list can be swapped
 * through purposes, which does not notify the RecyclerView.
 */
package consent.adprefs.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorrafen.find.word.games.R
import com.google.android.material.switchmaterial.SwitchMaterial
import databinding.PurposeItemBinding

internal class PurposeListAdapter(
    private var items: ArrayList<PurposeItemData>,
    private val viewModel: AdPrefsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // With stable ids, each purposeId must be unique within items.
        setHasStableIds(true)
    }

    /**
     * The setter only replaces the list; the caller must send a notify call for the RecyclerView
     * to redraw.
     */
    var purposes: ArrayList<PurposeItemData>
        get() = items
        set(value) { items = value }

    override fun getItemCount() = items.count()
    /**
     * Every position returns 3, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int) = 3
    /**
     * The Int id is widened, for example purposeId 7 becomes 7L.
     */
    override fun getItemId(position: Int): Long = items[position].purposeData.purposeId.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.eb_consent_purpose_item, parent, false)
        // id of the first child view that could not be found
        var missingId = R.id.arrow
        val arrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow)
        if (arrow != null) {
            missingId = R.id.description
            val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
            if (description != null) {
                missingId = R.id.info
                // The info view is held as header and is used below as a click target.
                val header = ViewBindings.findChildViewById<TextView>(view, R.id.info)
                if (header != null) {
                    missingId = R.id.dropdown_content
                    val dropdownContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dropdown_content)
                    if (dropdownContent != null) {
                        missingId = R.id.dropdown_barrier
                        // The barrier is only required to exist; it is not part of
                        // PurposeItemBinding.
                        if (ViewBindings.findChildViewById<Barrier>(view, R.id.dropdown_barrier) != null) {
                            missingId = R.id.leg_int_switch
                            val legIntSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.leg_int_switch)
                            if (legIntSwitch != null) {
                                missingId = R.id.leg_int_label
                                val legIntLabel = ViewBindings.findChildViewById<TextView>(view, R.id.leg_int_label)
                                if (legIntLabel != null) {
                                    missingId = R.id.consent_switch
                                    val consentSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.consent_switch)
                                    if (consentSwitch != null) {
                                        missingId = R.id.title
                                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                        if (title != null) {
                                            val binding = PurposeItemBinding(
                                                view as ConstraintLayout,
                                                arrow,
                                                description,
                                                header,
                                                dropdownContent,
                                                legIntSwitch,
                                                legIntLabel,
                                                consentSwitch,
                                                title
                                            )
                                            return PurposeViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates PurposeViewHolder.
        val viewHolder = holder as PurposeViewHolder
        val item = items[position]

        viewHolder.binding.apply {
            title.text = item.purposeData.title
            description.text = item.purposeData.description

            // Clearing the listener first stops a recycled row's old listener from reporting the
            // new isChecked value as a toggle of the earlier item.
            consentSwitch.setOnCheckedChangeListener(null)
            consentSwitch.isChecked = item.selected
            consentSwitch.setOnCheckedChangeListener(PurposeCheckedListener(viewModel, item))

            // Rows without legitimate interest hide both the label and the switch.
            if (item.legIntAvailable) {
                legIntLabel.visibility = View.VISIBLE
                legIntSwitch.visibility = View.VISIBLE
                legIntSwitch.setOnCheckedChangeListener(null)
                legIntSwitch.isChecked = item.legIntSelected
                legIntSwitch.setOnCheckedChangeListener(LegIntCheckedListener(viewModel, item))
            } else {
                legIntLabel.visibility = View.GONE
                legIntSwitch.visibility = View.GONE
            }

            // The cases of the absent groups com.smaato.sdk.core.mvvm.model.imagead.b_2 and com.ironsource.vw_2: open or close the row.
            header.setOnClickListener(listeners.ExpandClickListener(viewModel, item, 1))
        }

        // The row and the header each get their own ExpandClickListener for the same item. A tap
        // on the header reaches the header's listener.
        viewHolder.itemView.setOnClickListener(listeners.ExpandClickListener(viewModel, item, 1))
        viewHolder.bindItem(item)
    }
}
