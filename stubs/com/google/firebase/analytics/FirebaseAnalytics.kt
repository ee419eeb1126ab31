// Stand-in for Firebase Analytics' entry point (com.google.firebase.analytics.FirebaseAnalytics): one instance per app.
package com.google.firebase.analytics

import android.content.Context

class FirebaseAnalytics private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context) = instance ?: FirebaseAnalytics(context.applicationContext).also { instance = it }
    }
}
