// Stand-in for Firebase Cloud Messaging: the token it issues to this install, one per run.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String> get() = Task(issued)

    private val issued = UUID.randomUUID().toString()

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
