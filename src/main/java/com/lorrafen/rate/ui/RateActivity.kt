/*
 * Shows the rate dialog as soon as the activity is created, building it from the shared
 * RateDialogComponent. The config supplies the title, message, button labels and version. The
 * checker, navigator and counter go into one RateDialogController, which the positive, negative
 * and dismiss listeners share.
 */
package com.lorrafen.rate.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import rate.RateDialogComponent
import ratedialog.DismissListener
import ratedialog.NegativeClickListener
import ratedialog.PositiveClickListener
import ratedialog.RateDialogController

class RateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Init components
        val component = RateDialogComponent.instance
        val config = component.config
        val version = config.version.toString()
        val navigator = component.navigator
        val counter = component.counter
        val checker = component.checker
        val controller = RateDialogController(checker, navigator, counter, version)

        // Create dialog from config
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .setTitle(config.title)
            .setMessage(config.message)
            .setCancelable(false)
            .setPositiveButton(
                config.positiveButton,
                PositiveClickListener(controller, this)
            )
            .setNegativeButton(
                config.negativeButton,
                NegativeClickListener(controller, this)
            )
            .setOnDismissListener(DismissListener(controller))
            .create()

        // Because the dialog is not cancelable, back presses and outside touches don't close it.
        // It closes through its buttons or a programmatic dismiss, and either way DismissListener
        // is reached.
        dialog.show()
    }

}
