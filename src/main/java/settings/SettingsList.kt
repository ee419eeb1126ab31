/*
 * Supplies the pieces of a settings list. These are typed rows, an adapter that reports each row's
 * view type, view holders that show or hide a row's details, and a decoration that adds a gap
 * under rows of chosen types.
 */
package settings

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** A row of a settings list, told apart by [viewType]; [getItemKey] names it across updates. */
open class SettingsItem(val viewType: Int) {
    /**
     * By default, rows of one view type share a key; override this where several such rows appear.
     */
    open fun getItemKey(): Int = viewType
}

/** A row that opens to show its details. */
interface Expandable {
    var isExpanded: Boolean
}

/** A settings list: each row's view type is its item's. */
abstract class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing the list does not notify the RecyclerView by itself.
     */
    var items: List<SettingsItem> = emptyList()

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = items[position].viewType
}

/** A row that opens: its details show and its arrow turns while the item is expanded. */
abstract class BaseViewHolder<T : Expandable, VM>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun expandIcon(): ImageView
    abstract fun dropdownContent(): View

    fun bind(item: T) {
        // The details use GONE, not INVISIBLE, so a collapsed row takes no space. The arrow points
        // up (180°) while the row is open.
        dropdownContent().visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        expandIcon().rotation = if (item.isExpanded) 180f else 0f
    }
}

abstract class ExpandableItemViewHolder<T : Expandable, VM>(view: View) : BaseViewHolder<T, VM>(view) {
    abstract fun getArrowView(): ImageView
    abstract fun getDropdownView(): View
    override fun expandIcon() = getArrowView()
    override fun dropdownContent() = getDropdownView()
    fun bindItem(item: T) = bind(item)
}

/** A gap below the rows of the given view types. */
class SettingsItemDecoration(context: Context, private val viewTypes: Set<Int>) : RecyclerView.ItemDecoration() {
    /**
     * The density is truncated to whole pixels: 2.75 gives 2 px, and 0.75 gives 0, so there is no
     * gap.
     */
    private val gap = context.resources.displayMetrics.density.toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        // Only the bottom is set; the other sides keep the offsets passed in.
        if (holder.itemViewType in viewTypes) outRect.bottom = gap
    }
}

typealias SectionDecoration = SettingsItemDecoration

/** What a settings screen asks of its navigator. */
sealed class SettingsEvent {
    /** Open the analytics consent, to confirm its withdrawal. */
    object Navigate : SettingsEvent()
}
