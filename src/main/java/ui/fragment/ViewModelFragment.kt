/*
 * Flags its view model on each resume and routes back presses to dispatchPending. With the base
 * view model, one back press per resume navigates back.
 */
package ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

abstract class ViewModelFragment<ViewModelT : BaseViewModel<*>> : Fragment {

    abstract val viewModel: ViewModelT

    constructor() : super()
    constructor(layoutId: Int) : super(layoutId)

    override fun onResume() {
        super.onResume()
        viewModel.needsRefresh = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled and tied to the view lifecycle; back presses with nothing pending are consumed
        // silently.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.dispatchPending()
        })
    }
}
