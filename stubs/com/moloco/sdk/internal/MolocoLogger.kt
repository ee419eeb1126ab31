// Stand-in for Moloco SDK's MolocoLogger: keeps the log switch.
package com.moloco.sdk.internal

object MolocoLogger {
    var enabled = false

    fun setLogEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
