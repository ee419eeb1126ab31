/*
 * Every thread it makes is a daemon named "Unity", so these threads never keep the process alive
 * on their own.
 */
package com.lorrafen.unity

import java.util.concurrent.ThreadFactory

/**
 * Makes the one "Unity" thread that the plug-ins' work runs on.
 */
class UnityThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "Unity").apply { isDaemon = true }
}
