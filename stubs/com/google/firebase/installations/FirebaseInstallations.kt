// Stand-in for Firebase Installations (com.google.firebase.installations.FirebaseInstallations): the
// installation id it gives this install, one per run.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseInstallations private constructor() {

    /**
     * A UUID here; Firebase issues 22-character base64 ids.
     */
    private val fid = UUID.randomUUID().toString()

    val id: Task<String> get() = Task(fid)

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance() = instance
    }
}
