/*
 * Closes the error dialog and sets nextScreen for the observer that leaves the screen. Setting a
 * LiveData value needs the main thread, where dialog clicks arrive.
 */
package app.consent.privacysettings

import android.content.DialogInterface

/** The error dialog's OK: leaves the screen. */
class ConsentDialogOkListener(private val fragment: PrivacySettingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.viewModel.nextScreen.value = Unit
    }
}
