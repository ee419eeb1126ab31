package ng

import androidx.lifecycle.ViewModelProvider

/** A view-model factory source: hands itself to its factory function (androidx.room.MultiSourceSupplier's last kind); nothing in the first commit builds one. */
class ViewModelFactorySource(@JvmField val factory: (Any?) -> ViewModelProvider.Factory)
