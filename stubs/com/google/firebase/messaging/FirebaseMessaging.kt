// Stand-in for Firebase Cloud Messaging: the token it issues to this install, one per run.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import java.util.UUID
import java.util.concurrent.Executor
import notifications.MessagingRpc

class FirebaseMessaging private constructor() {

    /**
     * A UUID here, unlike the long registration tokens FCM issues and keeps across runs.
     */
    val token: Task<String> get() = Task(issued)

    private val issued = UUID.randomUUID().toString()

    /** The app context (none here), its RPC client and the executor its file work runs on (com.amazon.device.ads.i's last case). */
    @JvmField var c: Context? = null
    @JvmField val d = MessagingRpc()
    @JvmField val g: Executor = Executor { it.run() }

    /** Whether proxied notifications are kept: never here. */
    fun e(): Boolean = false

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
