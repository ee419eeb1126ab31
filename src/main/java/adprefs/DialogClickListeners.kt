/*
 * Neither listener looks at which button was pressed. The error listener leaves the ad-preferences
 * screen through its view model's navigator; the warning listener only dismisses the dialog and
 * does nothing when there is no dialog.
 */
package adprefs

import android.content.DialogInterface
import consent.adprefs.ui.AdPrefsFragment

/** The error dialog's button: the vendor list could not load, so the ad-preferences screen closes. */
internal class ErrorDialogClickListener(private val fragment: AdPrefsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = fragment.viewModel.navigator.navigateBack()
}

/** The warning dialog's button (the legitimate-interest explanation): the dialog closes, the screen stays. */
internal class WarningDialogClickListener(@Suppress("unused") private val fragment: AdPrefsFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = dialog?.dismiss() ?: Unit
}
