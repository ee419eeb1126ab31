/*
 * Runs one of eight unrelated handlers, chosen by kind, and each casts target and argument to the
 * types it needs. The handlers apply IAB consent to InMobi, show a privacy dialog, time retries
 * for the Google ad ID, match purchase products, read repository state, start an event-info config
 * request, build a ConsentNavigator, or handle a banner timer tick. A mismatched cast throws
 * ClassCastException.
 */
package ads.consent

import app.ui.factories.ConsentNavigator
import androidx.fragment.app.Fragment
import bh.ConsentEventLogger
import com.android.billingclient.api.Purchase
import com.lorrafen.ads.fragmentation.InMobiFragment
import app.consent.privacysettings.ConsentDialogOkListener
import app.consent.privacysettings.PrivacyEvent
import app.consent.privacysettings.PrivacySettingsFragment
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.consent.IabConsent
import androidx.appcompat.app.AlertDialog
import rf.ConsentRepository
import tj.RetryWithDelay
import analytics.config.EventInfoConfigLoader
import vg.ConsentScreenFactory
import eventinfo.EventInfoLog
import f5.LoggerHolder
import googlead.GoogleAdLog
import z3.BannerNeededTimer
import zg.ConsentStateInteractor
import java.util.concurrent.TimeUnit
import java.util.logging.Level

public class RxHandler(
  @JvmField val target: Any?,
  @JvmField val kind: Int,
) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> InMobiFragment.applyIabConsent(target as InMobiFragment?, p1 as IabConsent?)
      1 -> {
        val event = p1 as PrivacyEvent?
        if (event is PrivacyEvent.ShowDialog) {
          val receiver = target as PrivacySettingsFragment
          val consentDialog = receiver.consentDialog
          // Only one dialog shows at a time. A new one is built only when none exists or the
          // previous one is no longer showing, and it is stored on the fragment so later events
          // see it.
          if (consentDialog == null || !consentDialog.isShowing) {
            // The dialog cannot be cancelled by back or by an outside touch, so the OK button is
            // the only way to close it.
            val dialog = AlertDialog.Builder(receiver.requireContext())
              .setTitle(event.title)
              .setMessage(event.message)
              .setPositiveButton(android.R.string.ok, ConsentDialogOkListener(receiver))
              .setCancelable(false)
              .create()
            receiver.consentDialog = dialog
            dialog.show()
          }
        }
        Unit
      }
      2 -> {
        val error = p1 as Throwable
        val receiver = target as RetryWithDelay
        val retryCount = receiver.retryCount
        val retryDelaysInSeconds = receiver.retryDelaysInSeconds
        // Retry after the next configured delay until all delays are used up
        if (retryCount < retryDelaysInSeconds.size) {
          receiver.retryCount = retryCount + 1
          // Example: delays [1, 5] give waits of 1 s and then 5 s; the third error has retryCount
          // 2, which equals the size, so it is re-emitted.
          val delayInSeconds = retryDelaysInSeconds[retryCount]
          val log = GoogleAdLog.log
          if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "GoogleAdId will retry in ${delayInSeconds}(s)")
          }
          Flowable.timer(delayInSeconds.toLong(), TimeUnit.SECONDS)
        } else {
          // Emitting the original error ends the retry chain with that failure.
          Flowable.error<Long>(error)
        }
      }
      3 -> {
        val purchase = p1 as Purchase
        // True when the purchase lists the product ID held in target.
        purchase.products.contains(target as String?)
      }
      4 -> {
        p1 as Unit
        (target as ConsentRepository).config.state.value
      }
      5 -> {
        val easyAppId = p1 as String
        val log = EventInfoLog.log
        if (log.isEnabled) {
          log.logger.log(Level.FINE, "[EventInfoConfig] All conditions met: starting config request")
        }
        val loader = target as EventInfoConfigLoader
        val configStore = loader.configStore
        // The request runs on the io scheduler. Errors, including any thrown by applyConfig, are
        // logged and then turned into completion, so the returned Completable never signals an
        // error.
        Single.fromCallable { configStore.requestConfig(easyAppId) }
          .subscribeOn(Schedulers.io())
          .doOnSuccess { config -> loader.applyConfig(config) }
          .doOnError { error ->
            val errorLog = EventInfoLog.log
            if (errorLog.isEnabled) {
              errorLog.logger.log(Level.SEVERE, error.message, error)
            }
          }
          .ignoreElement()
          .onErrorComplete()
      }
      6 -> {
        val fragment = p1 as Fragment
        val receiver = target as ConsentScreenFactory
        val components = receiver.components
        // Wires a navigator for the given fragment from the factory's shared components and its
        // analytics.
        ConsentNavigator(
          fragment,
          ConsentEventLogger(components.fwAnalytics),
          components.settings.migrationDenyRegionsProvider,
          ConsentStateInteractor(components.consentManager(), receiver.analytics),
          components.settings.noIdfaConsentDialogSettings,
        )
      }
      else -> {
        p1 as Long?
        val receiver = target as BannerNeededTimer
        val log = LoggerHolder.log
        if (log.isEnabled) {
          log.logger.log(Level.FINE, "[BannerNeeded] tick")
        }
        // The tick value is ignored; each emission only logs and then calls onTick.
        receiver.onTick.invoke()
        Unit
      }
    }
  }
}
