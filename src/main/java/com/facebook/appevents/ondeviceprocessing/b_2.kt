/*
 * Rebinds positions 0 through size minus one; for a three-item list that is
 * notifyItemRangeChanged(0, 3). Both casts throw if adapter or content has another type.
 */
package com.facebook.appevents.ondeviceprocessing

import androidx.recyclerview.widget.RecyclerView

/**
 * Merged runnable group of the app (shrunk into this package's name). Kind 5 runs once a new partners list is in:
 * its rows are bound again, so states that the comparison takes as unchanged show too.
 */
class b_2(private val kind: Int, private val adapter: Any, private val content: Any) : Runnable {
    override fun run() {
        (adapter as RecyclerView.Adapter<*>).notifyItemRangeChanged(0, (content as List<*>).size)
    }
}
