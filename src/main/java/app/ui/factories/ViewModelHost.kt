package app.ui.factories

import ui.fragment.ViewModelFragment

/** The fragment that owns a view model (its store owner), as the factories' groups name it. */
typealias ViewModelHost = ViewModelFragment<*>
