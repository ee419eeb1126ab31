/*
 * Rate dialog entry points for Unity. RateInit subscribes to the shared rate counter on the Unity
 * executor. The two RateDialogShow overloads decide whether to show the dialog, either at once or
 * after a delay. Both overloads check the config's enabled flag and the persisted
 * "rate_is_disabled" preference, then raise "rate_count" before the checker decides whether the
 * dialog may appear. The immediate overload returns the component's own show result, while the
 * delayed one schedules the show on the main thread and returns at once.
 */
package com.lorrafen.rate.unity

import callbacks.CallbackConsumer
import callbacks.RateComponentCallback
import com.lorrafen.unity.DispatcherHolder
import com.lorrafen.unity.JsonParams
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import rate.RateDialogComponent
import rateinit.RateInitCallback
import rateinit.RateInitErrorCallback
import ratelog.RateLog
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlin.math.max

/**
 * Unity entry points for the rate dialog.
 */
object RateDialogPlugin {

    /**
     * Both show overloads read config, checker and show from this one shared component.
     */
    val rateManager: RateDialogComponent =
        RateDialogComponent.instance

    @JvmStatic
    fun RateInit() {
        // Observe the rate counter on the Unity executor
        val counter = rateManager.counter.observeOn(DispatcherHolder.dispatcher)
        // Mapped counter values go to RateInitCallback, and stream errors go to
        // RateInitErrorCallback rather than the default Rx error path.
        counter.map(com.ironsource.sw_2(androidx.room.v_2(1), 2)).subscribe(RateInitCallback(0), RateInitErrorCallback(0))
    }

    /**
     * The checks run in order: enabled config, then the "rate_is_disabled" flag, then the counter
     * update and canShow. false is returned at the first failing step; otherwise the result of
     * component.show() is returned.
     */
    @JvmStatic
    fun RateDialogShow(): Boolean {
        val component = rateManager
        var shown = false
        if (!component.config.isEnabled) {
            val log = RateLog
            if (log.enabled) {
                log.logger.log(Level.FINE, "Unable to create rate dialog: disabled in config")
            }
        } else {
            val checker = component.checker
            if (checker.prefs.getBoolean("rate_is_disabled", false)) {
                val log = RateLog
                if (log.enabled) {
                    log.logger.log(Level.FINE, "Unable to create rate dialog: functionality completed")
                }
            } else {
                // The count is stored before canShow runs, so every call that passes the first two
                // checks is counted, including skipped ones; for example, a stored 2 becomes 3
                // before the check.
                val count = checker.rateCount + 1
                val editor = checker.prefs.edit()
                editor.putInt("rate_count", count)
                editor.apply()
                if (!checker.canShow(component.config)) {
                    val log = RateLog
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "Rate dialog was skipped, rateCount = ${checker.rateCount}")
                    }
                } else {
                    shown = component.show()
                }
            }
        }
        return shown
    }

    /**
     * Applies the same checks as the overload without arguments, but defers the show itself.
     */
    @JvmStatic
    fun RateDialogShow(params: String?): Boolean {
        val json = JsonParams.parse(params, "couldn't parse rate params")
        // The delay is the "show_delay_ms" integer when present and readable, -1 when getInt
        // fails, and 0 when the key is missing; for example {"show_delay_ms":1500} waits 1.5 s.
        val delayMs: Long = if (json.hasKey("show_delay_ms")) {
            val jsonObject = json.jsonObject
            val delay = try {
                jsonObject.getInt("show_delay_ms")
            } catch (e: JSONException) {
                jsonObject.toString()
                -1
            }
            delay.toLong()
        } else {
            0L
        }
        val component = rateManager
        var shown = false
        if (!component.config.isEnabled) {
            val log = RateLog
            if (log.enabled) {
                log.logger.log(Level.FINE, "Unable to create rate dialog: disabled in config")
            }
        } else {
            val checker = component.checker
            if (checker.prefs.getBoolean("rate_is_disabled", false)) {
                val log = RateLog
                if (log.enabled) {
                    log.logger.log(Level.FINE, "Unable to create rate dialog: functionality completed")
                }
            } else {
                val count = checker.rateCount + 1
                val editor = checker.prefs.edit()
                editor.putInt("rate_count", count)
                editor.apply()
                if (!checker.canShow(component.config)) {
                    val log = RateLog
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "Rate dialog was skipped, rateCount = ${checker.rateCount}")
                    }
                } else {
                    // Show the dialog on the main thread after the requested delay
                    // Negative delays are clamped, so -1 becomes 0 and the dialog shows without
                    // waiting.
                    val timer = Observable.timer(max(delayMs, 0L), TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    timer.subscribe(CallbackConsumer(RateComponentCallback(component, 7), 5))
                    // true means only that the timer was scheduled, not that the dialog appeared;
                    // the later show result is not returned to Unity.
                    shown = true
                }
            }
        }
        return shown
    }

}
