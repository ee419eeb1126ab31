/*
 * Wraps an int selector a and two captured objects b and c for three callbacks. As a VAST consumer
 * it forwards InLine parse results together with the builder and list it holds. As a
 * SingleOnSubscribe it treats b as an app id and c as a config store, and performs a blocking HTTP
 * download of a CSV config, keeping the returned ETag in shared preferences for the next request.
 * As a listener event, a picks an ExoPlayer audio-enabled call (0) or a media3 collector helper
 * (any other value).
 */
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.util.ListenerSet
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.InLine
import com.smaato.sdk.video.vast.parser.InLineParser
import com.smaato.sdk.video.vast.parser.ParseResult

import analytics.config.EventInfoConfigStore
import app.network.ServerSettings
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.io.IOException

import okhttp3.Request


class w_2(
    @JvmField val a: Int,
    @JvmField val b: Any,
    @JvmField val c: Any,
) : ListenerSet.Event<Any>, NonNullConsumer<Any>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any>, SingleOnSubscribe<Any> {

    override fun accept(value: Any) {
        val result = value as ParseResult<*>
        // b must be an InLine.Builder and c a List.
        InLineParser.h(b as InLine.Builder, c as List<*>, result)
    }

    /**
     * Downloads the event info config for the app id in [b], sending the stored ETag so an unchanged
     * config is answered with 304.
     */
    @Throws(IOException::class)
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val appId = this.b as String
        // An empty app id fails the Single before any request is built.
        if (appId.length == 0) {
            emitter.onError(Throwable("AppId is missing"))
        } else {
            val store = c as EventInfoConfigStore
            val client = store.clientProvider.getClient()
            val builder = Request.Builder()
            // The URL is base URL, app id, "/", path segment and "/config.csv". For example, app
            // id 42 and segment v1 give base + "42/v1/config.csv".
            builder.url(
                StringBuilder(ServerSettings.baseUrl).append(appId).append("/")
                    .append(store.pathSegment).append("/config.csv").toString()
            )
            val settings = store.settings
            val preferences = settings.preferences
            var content = ""
            // A missing preference yields an empty string, and a null is also turned into one, so
            // a blank ETag sends no If-None-Match header.
            var etag = preferences.getString("event_info_config_etag", "")
            if (etag == null) {
                etag = ""
            }
            if (etag.isNotBlank()) {
                builder.header("If-None-Match", etag)
            }
            // execute() blocks the subscribing thread. An IOException thrown here leaves
            // subscribe, and Single.create passes it to onError.
            val response = client.newCall(builder.build()).execute()
            val successful = response.isSuccessful
            if (successful) {
                // The new ETag is saved with apply(), which writes to disk in the background, and
                // is sent on the next request.
                val newEtag = response.header("ETag")
                if (newEtag != null) {
                    val editor = settings.preferences.edit()
                    editor.putString("event_info_config_etag", newEtag)
                    editor.apply()
                }
                val body = response.body
                // A success with no body still succeeds, with an empty string.
                if (body != null) {
                    content = body.string()
                }
                emitter.onSuccess(content)
            } else if (response.code == 304) {
                // An unchanged config reaches subscribers through onError with the message "not
                // changed", not through onSuccess.
                emitter.onError(Throwable("not changed"))
            } else {
                // Other failures use the response body text as the error message, which is null
                // when there is no body.
                emitter.onError(Throwable(response.body?.string()))
            }
        }
    }

    override fun invoke(listener: Any) {
        when (a) {
            0 -> {
                val analyticsListener = listener as AnalyticsListener
                // The collector's audio-enabled event (inferred from the types; R8 merged its lambda).
                analyticsListener.onAudioEnabled(
                    b as AnalyticsListener.EventTime,
                    c as DecoderCounters
                )
            }
            else -> {
                // For any value other than 0, the listener must be media3's, and c must be an
                // Exception.
                val analyticsListener = listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.E(
                    b as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                    c as Exception,
                    analyticsListener
                )
            }
        }
    }
}
