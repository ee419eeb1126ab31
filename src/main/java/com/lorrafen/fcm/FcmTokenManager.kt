/*
 * Fetches the Firebase Messaging token once the manager is built and hands it to m_2(this, 3).
 * Settings exposes the stored token from a private preferences file.
 */
package com.lorrafen.fcm

import android.content.Context
import androidx.room.m_2
import com.google.firebase.messaging.FirebaseMessaging
import coroutine.AppScopes
import preferences.PreferenceStorage

/** The app's FCM token: fetched at start and kept in its settings (androidx.room.m_2 case 3). */
class FcmTokenManager(val settings: Settings) {

    class Settings(storage: PreferenceStorage) {
        /**
         * Read from the "com.lorrafen.fcm" preferences under the key "token".
         */
        val token = storage.getString("token")
    }

    fun fetchToken() {
        // Only success is handled. A failed fetch leaves the stored token as it was.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { m_2(this, 3).invoke(it) }
    }

    companion object {
        /**
         * Builds the manager and fetches in one step, so each call starts a new fetch.
         */
        fun start(context: Context) = FcmTokenManager(
            Settings(PreferenceStorage(context.getSharedPreferences("com.lorrafen.fcm", Context.MODE_PRIVATE), AppScopes.scope))
        ).also { it.fetchToken() }
    }
}
