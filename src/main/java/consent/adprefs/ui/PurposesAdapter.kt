/*
 * Builds and binds the rows of the ad-preferences purpose list in a RecyclerView.
 * onCreateViewHolder maps view types 0 to 7 to layouts and holders, and checks the required child
 * views itself. onBindViewHolder casts the item at the position to the data class that matches the
 * holder's view type, then wires its views to listeners built around the shared AdPrefsViewModel.
 * Toggle listeners are removed before the checked state is set. Expanded purpose groups host a
 * nested list whose adapter is created once per holder and reused after that.
 */
package consent.adprefs.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import consent.spans.LinkTouchMethod
import consent.spans.UrlSpanConverter
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.find.word.games.R
import databinding.EbConsentAdPrefsFooterBinding
import databinding.EbConsentAdPrefsLabelBinding
import databinding.EbConsentFeatureItemBinding
import databinding.EbConsentSelectAllLayoutBinding
import databinding.PurposeItemBinding
import listeners.ExpandClickListener
import listeners.GroupExpandClickListener
import listeners.GroupSelectionChangeListener
import listeners.InfoClickListener
import listeners.SelectionChangeListener
import resources.TextPart
import settings.BaseViewHolder
import settings.ItemAdapter
import settings.SectionDecoration
import utils.setViewName

/**
 * Rows come from ItemAdapter's items list. The view model supplies strings, link handling,
 * navigation and the target for every listener made here.
 */
internal class PurposesAdapter(val viewModel: AdPrefsViewModel) : ItemAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type outside 0 to 7 throws NoWhenBranchMatchedException, so the items list may
        // only hold data whose type is one of these.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.eb_consent_ad_prefs_purposes_description,
                    parent,
                    false
                )
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root is the TextView itself, so the cast gives the whole row.
                val textView = view as TextView
                // Link spans in a TextView respond to taps only when a movement method is set, so
                // this is needed for the link set further down to work.
                textView.movementMethod = LinkTouchMethod.getInstance()

                val parts = arrayOf<TextPart>(
                    TextPart.Link(R.string.eb_consent_ad_prefs_leg_int_link, LinkAction.ScreenAction.open_leg_int.action)
                )
                val resourceProvider = viewModel.resourceProvider
                // The description string holds numbered placeholders. With the single part below,
                // each "#1" becomes that part's link HTML before the text is parsed.
                var text = resourceProvider.getString(R.string.eb_consent_ad_prefs_description)

                // Numbered placeholders (#1, #2, ...) are replaced by the matching parts
                var index = 0
                // index is raised before each replace, so the first part fills "#1", a second part
                // would fill "#2", and so on. The false argument makes the match case-sensitive.
                for (part in parts) {
                    index++
                    text = text.replace(
                        "#$index",
                        part.toHtml(resourceProvider),
                        false
                    )
                }

                // Newlines are turned into <br> first, because HTML parsing folds a raw newline
                // into a space and the line breaks would be lost.
                val spanned = HtmlCompat.fromHtml(
                    text.replace("\n", "<br>", false),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // UrlSpanConverter receives each link's action, and every link tap is passed to
                // viewModel.onLinkClick.
                textView.text = UrlSpanConverter(spanned) { action ->
                    viewModel.onLinkClick(action)
                }
                // The text is set once at creation. onBindViewHolder has no case for type 0, so it
                // never changes afterwards.
                DescriptionViewHolder(textView)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.eb_consent_select_all_layout,
                    parent,
                    false
                )
                // The root card is passed for two of the binding's views, and the bind step sets
                // the click listener on the binding's toggle.
                val root = view as CardView
                // A missing select_all_text view fails at once, with its resource name in the
                // message.
                val text = ViewBindings.findChildViewById<TextView>(view, R.id.select_all_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.select_all_text)
                    )
                SelectAllViewHolder(EbConsentSelectAllLayoutBinding(root, root, text))
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.eb_consent_ad_prefs_label,
                    parent,
                    false
                )
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val textView = view as TextView
                // The label layout is a single TextView, which serves as both root and text in the
                // binding.
                LabelViewHolder(EbConsentAdPrefsLabelBinding(textView, textView))
            }
            3 -> {
                // View types 3, 4 and 5 share the PurposeItemBinding layout. They differ only in
                // what the bind step shows, hides and listens to.
                SinglePurposeViewHolder(PurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
            4 -> {
                PurposeGroupViewHolder(PurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
            5 -> {
                SpecialPurposeViewHolder(PurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.eb_consent_feature_item,
                    parent,
                    false
                )
                // missingId always names the view being looked up, so the exception reports the
                // first missing child. For example, if arrow is found but description is not, the
                // message names description.
                var missingId = R.id.arrow
                val arrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow)
                if (arrow != null) {
                    missingId = R.id.description
                    val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                    if (description != null) {
                        missingId = R.id.info
                        val info = ViewBindings.findChildViewById<TextView>(view, R.id.info)
                        if (info != null) {
                            missingId = R.id.dropdown_content
                            val dropdownContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.dropdown_content)
                            if (dropdownContent != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                if (title != null) {
                                    // The root is cast to ConstraintLayout only after all five
                                    // children have been found.
                                    val root = view as ConstraintLayout
                                    return FeatureViewHolder(
                                        EbConsentFeatureItemBinding(root, arrow, description, info, dropdownContent, title)
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.eb_consent_ad_prefs_footer,
                    parent,
                    false
                )
                // The lookup order is the same as for features: the button first, then the title,
                // then the text.
                var missingId = R.id.footer_button
                val button = ViewBindings.findChildViewById<CardView>(view, R.id.footer_button)
                if (button != null) {
                    missingId = R.id.footer_title
                    // footer_title and footer_text are only checked for presence. The binding
                    // keeps just the root and the button.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.footer_title) != null) {
                        missingId = R.id.footer_text
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.footer_text) != null) {
                            val root = view as ConstraintLayout
                            return FooterViewHolder(EbConsentAdPrefsFooterBinding(root, button))
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type 0 falls into the else branch, because its text is complete from creation.
        when (holder.itemViewType) {
            1 -> {
                val holder = holder as SelectAllViewHolder
                // The header's isSelected can be null. Only true shows "deselect all"; null or
                // false shows "select all".
                val data = items[position] as AdPrefsHeaderData

                with(holder.binding) {
                    text.setText(
                        if (data.isSelected == true) {
                            R.string.eb_consent_ad_prefs_deselect_all
                        } else {
                            R.string.eb_consent_ad_prefs_select_all
                        }
                    )

                    // A new listener is made on every bind, so it always holds the header data for
                    // the current position.
                    toggle.setOnClickListener(
                        ToggleAllClickListener(viewModel, data)
                    )
                }
            }
            2 -> {
                val holder = holder as LabelViewHolder
                val data = items[position] as AdPrefsLabelData

                with(holder.binding) {
                    text.setText(data.labelResId)
                }
            }
            3 -> {
                // This is a standalone purpose with its own toggle and no nested list.
                val holder = holder as SinglePurposeViewHolder
                val data = items[position] as PurposeItemData

                with(holder.binding) {
                    title.text = data.purposeData.name.trim()
                    description.text = data.purposeData.description

                    info.setOnClickListener(
                        InfoClickListener(viewModel, data, 1)
                    )

                    containerPurposes.isGone = true
                    groupToggle.isVisible = true

                    // Setting isChecked fires any attached OnCheckedChangeListener. Removing it
                    // first keeps a rebind from being reported as a change by the user.
                    groupToggle.setOnCheckedChangeListener(null)
                    // The toggle mirrors isSelected, which ToggleAllClickListener also writes
                    // before the list is refreshed.
                    groupToggle.isChecked = data.isSelected
                    groupToggle.setOnCheckedChangeListener(
                        SelectionChangeListener(viewModel, data, 1)
                    )
                }

                // A tap anywhere on the row, rather than on the toggle or the info view, goes to
                // ExpandClickListener.
                holder.itemView.setOnClickListener(
                    ExpandClickListener(viewModel, data, 1)
                )

                holder.itemView.setViewName("SinglePurpose")
                holder.bind(data)
            }
            4 -> {
                val holder = holder as PurposeGroupViewHolder
                // A purpose group shows one toggle for the whole group. When the group is
                // expanded, its member purposes appear in a nested list.
                val data = items[position] as PurposeGroupItemData

                with(holder.binding) {
                    title.text = data.title.trim()
                    description.text = data.description

                    groupToggle.isVisible = true
                    groupToggle.setOnCheckedChangeListener(null)
                    // A null selected value leaves the group toggle unchecked.
                    groupToggle.isChecked = data.selected == true
                    groupToggle.setOnCheckedChangeListener(
                        GroupSelectionChangeListener(viewModel, data, 1)
                    )

                    // The nested list, the description and the hidden info view are set only when
                    // the group is expanded.
                    if (data.isExpanded) {
                        description.isVisible = true

                        info.isGone = true

                        with(containerPurposes) {
                            isVisible = true

                            // The nested adapter, layout manager and decoration are created only
                            // the first time this holder is expanded. Doing this again on each
                            // rebind would stack decorations.
                            if (adapter == null) {
                                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                adapter = PurposeListAdapter(data.purposes, viewModel)
                                // The integer set passed to SectionDecoration is used as it
                                // stands.
                                addItemDecoration(
                                    SectionDecoration(
                                        context,
                                        setOf(1, 3, 4, 5, 6)
                                    )
                                )

                                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                            } else {
                                // The cast holds because this branch is the only code here that
                                // sets the nested adapter.
                                val purposeListAdapter = adapter as PurposeListAdapter
                                // A recycled holder may now show another group, so the nested
                                // adapter receives this group's purposes.
                                purposeListAdapter.purposes = data.purposes
                                // The new list may differ in size from the one bound before, so
                                // the whole nested list is refreshed.
                                purposeListAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

                holder.itemView.setOnClickListener(
                    GroupExpandClickListener(viewModel, data, 1)
                )

                holder.itemView.setViewName("PurposeGroup")

                holder.bind(data)
            }
            5 -> {
                val holder = holder as SpecialPurposeViewHolder
                // Special purposes are informational only: they have no toggle and no nested list.
                val data = items[position] as SpecialPurposeItemData

                with(holder.binding) {
                    title.text = data.title.trim()
                    description.text = data.description

                    // The info view gets its own listener type, separate from the one used by
                    // regular purposes.
                    info.setOnClickListener(
                        SpecialPurposeInfoListener(viewModel, data)
                    )

                    // The shared layout's toggle and nested list are hidden here, because this
                    // holder may show a layout that was set up for another type.
                    groupToggle.isGone = true
                    containerPurposes.isGone = true
                }

                // The row tap uses a separate listener class from the expand listener of regular
                // purposes.
                holder.itemView.setOnClickListener(
                    SpecialPurposeRowListener(0, viewModel, data)
                )

                holder.itemView.setViewName("SpecialPurpose")

                holder.bind(data)
            }
            6 -> {
                val holder = holder as FeatureViewHolder
                // Feature rows show a name and a description and open details from the info view.
                // Unlike purposes, they have no toggle.
                val data = items[position] as FeatureItemData

                with(holder.binding) {
                    title.text = data.featureData.name
                    description.text = data.featureData.description
                    info.setOnClickListener(
                        FeatureInfoListener(viewModel, data)
                    )
                }

                // The absent group com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.k_2, case 2: open or close the row.
                holder.itemView.setOnClickListener(listeners.ExpandClickListener(viewModel, data, 1))

                holder.itemView.setViewName("Feature")

                holder.bind(data)
            }
            7 -> {
                // The footer has no item data to read, only a button that calls the navigator.
                val holder = holder as FooterViewHolder

                // The absent group com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.l_2, case 3: the analytics consent.
                holder.binding.button.setOnClickListener { viewModel.navigator.openAnalyticsConsent() }
            }
            else -> {
                // No data to bind
            }
        }
    }

    /**
     * This holder wraps the text that was prepared in onCreateViewHolder and does nothing else.
     */
    class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Exposes the arrow and the dropdown content to BaseViewHolder through its two overrides.
     */
    class FeatureViewHolder(val binding: EbConsentFeatureItemBinding) :
        BaseViewHolder<FeatureItemData, AdPrefsViewModel>(binding.root) {

        override fun expandIcon(): ImageView = binding.arrow

        override fun dropdownContent(): View = binding.dropdownContent
    }

    class LabelViewHolder(val binding: EbConsentAdPrefsLabelBinding) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(val binding: EbConsentAdPrefsFooterBinding) : RecyclerView.ViewHolder(binding.root)

    class SelectAllViewHolder(val binding: EbConsentSelectAllLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The three purpose holders wrap the same binding type and differ only in the item data type
     * they declare to BaseViewHolder.
     */
    class PurposeGroupViewHolder(val binding: PurposeItemBinding) :
        BaseViewHolder<PurposeGroupItemData, AdPrefsViewModel>(binding.root) {

        override fun expandIcon(): ImageView = binding.arrow

        override fun dropdownContent(): View = binding.dropdownContent
    }

    class SinglePurposeViewHolder(val binding: PurposeItemBinding) :
        BaseViewHolder<PurposeItemData, AdPrefsViewModel>(binding.root) {

        override fun expandIcon(): ImageView = binding.arrow

        override fun dropdownContent(): View = binding.dropdownContent
    }

    class SpecialPurposeViewHolder(val binding: PurposeItemBinding) :
        BaseViewHolder<SpecialPurposeItemData, AdPrefsViewModel>(binding.root) {

        override fun expandIcon(): ImageView = binding.arrow

        override fun dropdownContent(): View = binding.dropdownContent
    }

}
