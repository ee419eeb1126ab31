package lists

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** A list whose rows a differ updates: [items] tells its items apart (MultiCaseSupplierC case 1 makes the differ). */
abstract class ListHolder<T : Any>(@JvmField val items: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
