/*
 * Helpers shared by the consent tests. startApp seeds stored consent, points the base URL at a
 * MockWebServer that only answers /region, and then starts the app, so startup already sees both.
 * idleUntil drains the main looper while a condition is pending.
 */
package com.lorrafen.consent2

import android.net.Uri
import android.os.Looper
import app.network.ServerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app with the region server answering [region]; stored consent as [prefs] gives. */
fun startApp(region: String, prefs: Map<String, String> = emptyMap()): MockWebServer {
    val app = RuntimeEnvironment.getApplication()
    // commit writes the seeded values synchronously, before the provider query starts the app.
    val edit = app.getSharedPreferences("com.lorrafen.consent", 0).edit()
    prefs.forEach { (k, v) -> edit.putString(k, v) }
    edit.commit()
    val server = MockWebServer()
    // Every path other than /region gets a 404.
    server.dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) =
            if (request.path == "/region") MockResponse().setBody("""{"region":"$region"}""") else MockResponse().setResponseCode(404)
    }
    ServerSettings.baseUrl = server.url("/").toString()
    app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
    return server
}

/** Runs the main looper until [done] holds, 5 s at most. */
fun idleUntil(done: () -> Boolean) {
    // The condition is checked after each drain, with a 20 ms sleep otherwise. 250 rounds give
    // about 5 s, and the helper returns silently on timeout.
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}
