/*
 * Shared logger that the Unity plug-in classes check before they write.
 */
package com.lorrafen.unity

import app.log.BaseLogger

object UnityLog {
    val logger = BaseLogger("UnityLog", "com.lorrafen.unity")
}
