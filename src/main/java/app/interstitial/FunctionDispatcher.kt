/*
 * Runs one of seven handlers, chosen by kind, casting target and argument as needed. The handlers
 * log interstitial state changes, snapshot sync consent and region state, store an app instance
 * ID, or gate analytics events. The rest show a banner once the mediator is ready, compare ads
 * configs, or apply server region data to a consent store.
 */
package app.interstitial

import android.util.Log
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import com.lorrafen.analytics.event.AnalyticsEvent
import consentlog.ConsentLog
import app.sync2.SyncManager
import ads.config.AdsConfig
import lc.AppInstanceIdHolder
import providers.AnalyticsProvider
import banner.BannerControllerImpl
import eventinfo.EventInfoLog
import adslog.AdsLog
import applies.AppliesData
import applies.AppliesEvent
import region.RegionSource
import consentstore.ConsentStore
import java.util.logging.Level

public class FunctionDispatcher(
  @JvmField val target: Any?,
  @JvmField val kind: Int,
) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as Int?
        val receiver = target as InterstitialImpl
        // Each interstitial state change is reported for the current placement
        if (state == null || state != 1) {
          if (state == null || state != 4) {
            if (state == null || state != 3) {
              if (state == null || state != 5) {
                if (state != null && state == 6) {
                  receiver.logger.logShowFailed(receiver.placement)
                }
              } else {
                receiver.logger.logClosed(receiver.placement)
              }
            } else {
              receiver.logger.logShown(receiver.placement)
              receiver.logger.logImpression(receiver.placement)
            }
          } else {
            receiver.logger.logClicked(receiver.placement)
          }
        } else {
          receiver.logger.logLoaded()
        }
        Unit
      }
      1 -> {
        p1 as Unit
        val receiver = target as SyncManager
        val consentState = receiver.userSettings.consent.consentState()
        val regionState = receiver.userSettings.consent.regionState()
        // Packs both states into one Pair for the caller.
        Pair(consentState, regionState)
      }
      2 -> {
        val appInstanceId = p1 as String
        (target as AppInstanceIdHolder).appInstanceId = appInstanceId
        Unit
      }
      3 -> {
        val event = p1 as AnalyticsEvent
        val receiver = target as AnalyticsProvider
        // An event is supported when its info lists this provider's service ID.
        val isSupported = event.info.services.contains(receiver.service.id)
        val isAllowed = !receiver.isBlocked() && receiver.isStarted
        val service = receiver.service
        if (!isSupported) {
          // Goes to the Android log whatever the EventInfoLog logging flag says.
          Log.w("AnalyticsDisabled", "$service: event disabled $event")
        }
        if (!isAllowed) {
          val log = EventInfoLog.log
          if (log.isEnabled) {
            log.logger.log(Level.WARNING, "$service: Skip event $event")
          }
        }
        // An event passes only when it is supported and the provider is started and not blocked;
        // both warnings can fire for the same event.
        isAllowed && isSupported
      }
      4 -> {
        p1 as Unit?
        val log = AdsLog.log
        if (log.isEnabled) {
          log.logger.log(Level.FINE, "Mediator init detected")
        }
        val receiver = target as BannerControllerImpl
        val position = receiver.bannerPosition
        if (position != null) {
          val activity = receiver.activityRef.get()
          if (activity != null) {
            val container = receiver.bannerContainer
            // The container is shown only if a position is set, the activity reference still holds
            // an activity, and the container is not already visible. updateState runs in every
            // case.
            if (!container.visibility.isShown()) {
              container.show(activity, position)
            }
          }
        }
        receiver.updateState()
        Unit
      }
      5 -> {
        val config = p1 as AdsConfig
        // True when the emitted config equals the one held in target; a null target gives false.
        config == target as AdsConfig?
      }
      else -> {
        val data = p1 as AppliesData
        val log = ConsentLog.log
        if (log.isEnabled) {
          log.logger.log(Level.CONFIG, "[AppliesProvider] Applies data updated, data=$data")
        }
        val receiver = target as ConsentStore
        receiver.events.post(AppliesEvent.DataUpdated(data))
        // The source, state and region are stored before dataChanged and the listener are
        // notified, so both see the new values.
        receiver.source.set(RegionSource.SERVER)
        receiver.state.set(data.state)
        receiver.region.set(data.region)
        receiver.requestStatus.set(3)
        if (data.isChanged) {
          // dataChanged fires only when the data reports a change, but the listener is called
          // either way.
          receiver.dataChanged.emit(Unit)
        }
        receiver.listener.onDataUpdated()
        Unit
      }
    }
  }
}
