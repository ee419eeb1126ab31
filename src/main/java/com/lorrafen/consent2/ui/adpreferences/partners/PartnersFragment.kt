/*
 * Base for the partners list screen. Subclasses provide the view model factory, the adapter and
 * the binding. OnPreDrawAction is the hook that marks the content shown and starts a postponed
 * enter transition. The adapter keeps its items in an AsyncListDiffer, so its count follows the
 * last list the differ has applied.
 */
package com.lorrafen.consent2.ui.adpreferences.partners

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The ad preferences' list of ad partners. Nothing in the app opens it yet: the screen's view, its list and its view
 * model factory are given by the screen that extends it. Its content shows once the first list is laid out.
 */
abstract class PartnersFragment : Fragment() {
    abstract val factory: ViewModelProvider.Factory
    abstract val listAdapter: PartnersAdapter<*>
    abstract val binding: PartnersFragmentBinding

    /** Whether the list has been shown; until then each new list waits for its layout. */
    var isContentShown = false

    /** Run just before the first list is drawn: the content counts as shown and a postponed enter transition starts. */
    class OnPreDrawAction(private val root: ConstraintLayout, private val fragment: PartnersFragment) : Runnable {
        override fun run() {
            fragment.isContentShown = true
            // Runs after the list is laid out, so the transition starts with the items in place.
            fragment.startPostponedEnterTransition()
        }
    }
}

/** The partners screen's views: its root holds the list. */
class PartnersFragmentBinding(val root: ConstraintLayout)

/** The partners list: each new list is compared with the shown one off the main thread. */
abstract class PartnersAdapter<T : Any>(itemCallback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Diffs run on a background thread. currentList changes only when a finished result is posted
     * back to the main thread.
     */
    val differ = AsyncListDiffer(this, itemCallback)

    /**
     * Counts the list the differ has applied, not a list submitted but not yet diffed.
     */
    override fun getItemCount() = differ.currentList.size
}
