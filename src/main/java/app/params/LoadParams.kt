package app.params

import android.app.Activity

/** One interstitial load: the activity to load it in, and where its ad states go. */
class LoadParams(val activity: Activity?, val onState: (Int) -> Unit)
