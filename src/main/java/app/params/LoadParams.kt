package app.params

import android.app.Activity

/** One interstitial load: the activity to load it in, where its ad states go, and the ad unit. */
class LoadParams(val activity: Activity?, val onState: (Int) -> Unit, val adUnit: String = "")
