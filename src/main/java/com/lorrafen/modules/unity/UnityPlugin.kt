/*
 * Static entry points that Unity calls for logging setup, module identity, config and metrics
 * updates, status bar visibility and audio state. UnityInit sets the log level and stores the
 * message handler and a main-thread Handler in UnityBridge. Status bar changes run as Completables
 * scheduled on the Android main thread. Audio queries use the AudioManager of the current activity
 * and return sentinel values when either is missing.
 */
package com.lorrafen.modules.unity

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import com.lorrafen.unity.ActivityProvider
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.JsonParams
import com.lorrafen.unity.UnityBridge
import app.logging.ModulesLogger
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import metrics.ConfigTrigger
import org.json.JSONException
import statusbar.HideStatusBarAction
import statusbar.ShowStatusBarAction
import java.util.logging.Level

/**
 * Unity plugin that wraps core module features.
 */
object UnityPlugin {

    @JvmStatic
    fun UnityInit(params: String, handler: JavaMessageHandler) {
        val json = JsonParams.parse(params, "couldn't parse init params")
        if (json.hasKey("logs")) {
            val jsonObject = json.jsonObject
            // A "logs" value that getBoolean can't read counts as false, so logging is switched
            // off; for example "logs":"yes" gives Level.OFF.
            val logsEnabled = try {
                jsonObject.getBoolean("logs")
            } catch (e: JSONException) {
                jsonObject.toString()
                false
            }
            ModulesLogger.instance.setLevel(if (logsEnabled) Level.ALL else Level.OFF)
        }

        // The message handler is replaced on every call, but mainHandler is created only on the
        // first call.
        UnityBridge.messageHandler = handler
        if (UnityBridge.mainHandler == null) {
            // Handler() binds to the calling thread's Looper and throws if that thread has none,
            // so the first UnityInit call must come from a Looper thread.
            UnityBridge.mainHandler = Handler()
        }
    }

    @JvmStatic
    fun GetModuleVersion(): String = "5.7.0"

    @JvmStatic
    fun GetModuleStream(): String = "streamB"

    @JvmStatic
    fun GetFeatures(): Array<String> {
        return emptyArray()
    }


    @JvmStatic
    fun UpdateConfig() {
        ConfigTrigger.instance.get().fetchConfig()
    }

    @JvmStatic
    fun SetMetrics(dictionaryJson: String) {
        ConfigTrigger.instance.get().setProductMetrics(dictionaryJson)
    }


    /* Utils */
    @JvmStatic
    fun HideStatusBar() {
        // subscribeOn with the main thread makes the action itself run there, and this call
        // returns without waiting for it.
        Completable.fromAction(HideStatusBarAction()).subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    @JvmStatic
    fun ShowStatusBar() {
        Completable.fromAction(ShowStatusBarAction()).subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    @JvmStatic
    fun getStreamVolume(streamType: Int): Int {
        // -1 means there is no current activity or no audio service, since real stream volumes are
        // never negative.
        val activity = ActivityProvider.getActivity() ?: return -1
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioManager?.getStreamVolume(streamType) ?: -1
    }

    @JvmStatic
    fun isStreamMute(streamType: Int): Boolean {
        // false is also returned when no activity or audio service is available, so callers can't
        // tell that case from an unmuted stream.
        val activity = ActivityProvider.getActivity() ?: return false
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        return audioManager?.isStreamMute(streamType) ?: false
    }

}
