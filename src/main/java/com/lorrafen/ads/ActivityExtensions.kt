package com.lorrafen.ads

import android.app.Activity

/** Whether the activity's window is on screen. */
fun Activity.isVisible(): Boolean = !isFinishing && window?.decorView?.isShown == true
