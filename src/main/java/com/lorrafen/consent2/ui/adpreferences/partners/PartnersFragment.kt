package com.lorrafen.consent2.ui.adpreferences.partners

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The ad-preferences partners screen; [factory] makes its view model (app.analytics.predict.TaskRunner kind 1). */
abstract class PartnersFragment : Fragment() {
    abstract val factory: ViewModelProvider.Factory
}
