/*
 * Turns the dialog's button and dismiss callbacks into preference writes, state codes on counter,
 * and activity finishes. The three listener classes only forward DialogInterface events to the
 * controller.
 */
package ratedialog

import android.app.Activity
import android.content.DialogInterface
import io.reactivex.Observer
import rate.RateChecker
import rate.RateNavigator

/**
 * Handles the rate dialog's answers and reports its states to [counter]; created as the dialog is
 * shown. [version] is the config version of the dialog.
 */
class RateDialogController(
    private val checker: RateChecker,
    private val navigator: RateNavigator,
    private val counter: Observer<Int>,
    private val version: String,
) {
    init {
        // Emitted on construction, so one controller must be made each time the dialog appears,
        // and only then.
        counter.onNext(1)
    }

    /** Rated: the dialog never shows again; Play's review is asked for. */
    fun onPositive(activity: Activity) {
        // apply() writes in the background but updates the in-memory prefs at once, so later reads
        // see the change.
        checker.prefs.edit().putBoolean("rate_is_disabled", true).apply()
        counter.onNext(3)
        // The activity finishes only after the review flow ends, so it stays behind Play's review
        // screen until then.
        navigator.requestReview(activity) { activity.finish() }
    }

    /** Declined: this version of the dialog doesn't show again. */
    fun onNegative(activity: Activity) {
        // RateChecker.canShow compares this value with config.version.toString(), so version must
        // be that same string for the block to hold.
        checker.prefs.edit().putString("rate_version", version).apply()
        counter.onNext(4)
        // Finishes right after recording the answer; no review is asked for on this path.
        activity.finish()
    }

    fun onDismiss() {
        // Only reports the code; no preference changes, so the dialog may show again later.
        counter.onNext(2)
    }
}

class PositiveClickListener(private val controller: RateDialogController, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = controller.onPositive(activity)
}

class NegativeClickListener(private val controller: RateDialogController, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = controller.onNegative(activity)
}

class DismissListener(private val controller: RateDialogController) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) = controller.onDismiss()
}
