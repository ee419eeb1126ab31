/*
 * Acts as the game engine's host. The test object is the JavaMessageHandler handed to
 * UnityPlugin.UnityInit, so every message the plug-ins send back is printed through onMessage.
 * After starting the local server and the modules, run calls each plug-in in turn (consent,
 * cross-promo, ads, rate dialog, privacy settings, ad preferences, billing, metrics) and answers
 * the screens they open as a user would. One game activity stays up throughout; after each screen
 * is destroyed, the game is paused and resumed so it is the current activity for the next step.
 * Background work is awaited by polling: idle the main looper, sleep 20 ms, check again.
 */
package start

import android.os.Looper
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lorrafen.rate.ui.RateActivity
import com.lorrafen.rate.unity.RateDialogPlugin
import org.robolectric.shadows.ShadowDialog
import android.media.AudioManager
import com.lorrafen.config.unity.ConfigPlugin
import com.lorrafen.modules.unity.UnityPlugin
import com.lorrafen.lanvitec.ui.LanviTecActivity
import com.lorrafen.lanvitec.unity.LanviTecPlugin
import com.unity3d.player.UnityPlayerActivity
import org.robolectric.Robolectric
import th.LanviTecSdkImpl
import com.lorrafen.stability.unity.StabilityPlugin
import com.lorrafen.ads.AdsCore
import com.lorrafen.ads.unity.AdsPlugin
import com.applovin.mediation.ads.FullscreenAdStandIn
import com.ironsource.mediationsdk.IronSource
import pangle.banner.BannerAdWrapper
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.billing.entity.PurchaseInfo
import com.lorrafen.billing.unity.BillingPlugin
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import app.network.ServerSettings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer
import java.io.File
import org.robolectric.Shadows.shadowOf
import analytics.Analytics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import widgets.LearnMoreTextView
import app.consent.privacysettings.PrivacySettingsFragment
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.consent.ViewState
import com.lorrafen.consent2.unity.ConsentPlugin
import com.lorrafen.find.word.games.R
import com.lorrafen.find.word.games.SplashActivity
import consent.adprefs.ui.AdPrefsFragment
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Plays Unity's part (README: "Unity host example"): hands in a JavaMessageHandler, calls the
 * plug-ins that are in the build and prints what they answer and each message that comes back.
 * Not part of the test suite: run it by name.
 */
@RunWith(RobolectricTestRunner::class)
class UnityHostExample : JavaMessageHandler {

    /**
     * The sink for everything the plug-ins report once UnityInit has registered this object; it
     * only prints.
     */
    override fun onMessage(name: String, payload: String) {
        println("Unity got $name $payload")
    }

    @Test
    fun run() {
        val server = LocalServer(File("stubs/server/data")).start()
        // This is a shared global setting, so every module's requests go to the local server from
        // here on.
        ServerSettings.baseUrl = server.url
        // The app starts as Android starts it (see AppStart).
        val app = RuntimeEnvironment.getApplication()
        // Acquiring the modules provider's client makes Robolectric create that provider, which is
        // how the modules start here. The client is closed straight away.
        app.contentResolver.acquireContentProviderClient("com.lorrafen.find.word.games.modules")?.close()

        // The JSON options turn logs on, and this object is passed as the handler for messages
        // coming back.
        UnityPlugin.UnityInit("""{"logs":true}""", this)
        println("UnityPlugin: ${UnityPlugin.GetModuleVersion()} ${UnityPlugin.GetModuleStream()} features ${UnityPlugin.GetFeatures().toList()}")
        println("UnityPlugin.getStreamVolume(music) = ${UnityPlugin.getStreamVolume(AudioManager.STREAM_MUSIC)}, isStreamMute = ${UnityPlugin.isStreamMute(AudioManager.STREAM_MUSIC)}")
        // Hidden then shown, which leaves the status bar shown for the screens that follow.
        UnityPlugin.HideStatusBar()
        UnityPlugin.ShowStatusBar()

        println("StabilityPlugin.GetAvailableDiskMemoryBytes() = ${StabilityPlugin.GetAvailableDiskMemoryBytes()}")

        ConfigPlugin.ConfigInit()
        println("ConfigPlugin.ConfigInit()")
        // A buy before the game's activity is up fails at once instead of throwing.
        BillingPlugin.buy("gems", "inapp")
        println("BillingPlugin.buy(gems, inapp) with no activity")

        // The consent: Unity is told once the launcher's consent flow (answered here as a user
        // would) has ended.
        ConsentPlugin.ConsentInit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The same consent loop as in AppStart, except the finishing check comes first. Once the
        // launcher is finishing, each remaining round returns at once without idling or sleeping.
        repeat(400) {
            if (splash.isFinishing) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            if (splash.viewModel.state.value is ViewState.Ready) splash.findViewById<View>(R.id.accept)?.performClick()
            Thread.sleep(20)
        }

        // The cross-promo: once the config is in, the campaign comes from the server; the game's
        // activity is the current one, the screen comes up on it and is closed.
        val holder = (LanviTecSdkImpl.instance as LanviTecSdkImpl).holder
        // The cast reaches the holder. Up to 250 rounds of 20 ms are spent waiting for its state,
        // which stays null until the campaign is in.
        repeat(250) { if (holder.state == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // The controller is kept so the game can be paused and resumed after each screen it
        // starts; setup leaves the game resumed.
        val gameController = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        val game = gameController.get()
        LanviTecPlugin.LanviTecInit()
        // Both show calls run the same steps through function references. The intent each one
        // starts, if any, is built into the cross-promo activity, which is finished and destroyed
        // before the game is resumed again. No started intent means that show opened nothing, and
        // the loop moves on.
        for ((name, show) in listOf("LanviTecShow" to LanviTecPlugin::LanviTecShow, "LanviTecShowRewarded" to LanviTecPlugin::LanviTecShowRewarded)) {
            println("LanviTecPlugin.$name() = ${show()}")
            val intent = shadowOf(game).nextStartedActivity ?: continue
            val screen = Robolectric.buildActivity(LanviTecActivity::class.java, intent).setup()
            screen.get().finish()
            screen.pause().stop().destroy()
            gameController.pause().resume()
        }

        // The ads (config "ads_config"): the start stored the config; the ads module's next start (played here)
        // builds the ad stack from it, whose ad units MAX's stand-in fills; each ad closes as a user closes it.
        val ads = AdsCore.instanceHolder.get()
        // start is called before the plug-in's AdsInit; adsModule stays null until the ad stack is
        // built.
        ads.start()
        AdsPlugin.AdsInit()
        // Polls up to 1000 rounds of 20 ms, about 20 s. Once the check passes, the remaining
        // rounds only re-run the check, without idling or sleeping.
        fun waitFor(what: () -> Boolean) = repeat(1000) { if (!what()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        waitFor { ads.adsModule != null }
        gameController.pause().resume()
        // Prints the consent value another ad SDK holds once its init has run.
        println("DT Exchange's consent, once MAX's init is done: ${com.fyber.inneractive.sdk.external.InneractiveAdManager.gdprConsent}")
        val level = "{\"placement\":\"level_end\"}"
        // The ad on screen is MAX's or LevelPlay's, as the config's mediator names; a user closes it.
        fun shown() = FullscreenAdStandIn.showing != null || IronSource.isShowing()
        fun closeShown() = FullscreenAdStandIn.showing?.close() ?: IronSource.closeShownAd()
        fun whose() = FullscreenAdStandIn.showing?.let { "MAX's, loaded with ${it.localExtraParameters.keys}" } ?: "LevelPlay's"
        // The round index decides how the ad is closed. Only the first interstitial, and only when
        // the fullscreen ad is the one showing, goes through the app's close button; the second
        // interstitial, or any ad from the other source, is closed directly.
        repeat(2) { shown ->
            waitFor { AdsPlugin.AdsIsInterstitialReady(level) }
            println("AdsPlugin.AdsShowInterstitial($level) = ${AdsPlugin.AdsShowInterstitial(level)}")
            waitFor { shown() }
            println("Interstitial shown: ${whose()}")
            // LevelPlay's stand-in shows its ad in no activity of its own, which the close button would finish.
            if (shown > 0 || FullscreenAdStandIn.showing == null) return@repeat closeShown()
            // The first is closed with the app's close button, which shows over the ad after its countdown.
            val content = game.requireViewById<ViewGroup>(android.R.id.content)
            // Takes the first direct child of the content view that is a LearnMoreTextView, or
            // null while the button hasn't appeared.
            fun closeButton() = (0 until content.childCount).map(content::getChildAt).firstOrNull { it is LearnMoreTextView } as TextView?
            waitFor { closeButton() != null }
            closeButton()?.let { println("Close button shown over the ad: \"${it.text}\"; pressed"); it.performClick() } ?: println("No close button")
        }
        // The rewarded ad is shown once, and both sources are set to no fill before it is closed.
        // After closing, nothing loads again and the ready check turns false, so the next show
        // call reports what happens with nothing loaded.
        waitFor { AdsPlugin.AdsIsRewardedReady(level) }
        println("AdsPlugin.AdsShowRewarded($level) = ${AdsPlugin.AdsShowRewarded(level)}")
        FullscreenAdStandIn.noFill = true
        IronSource.noFill = true
        waitFor { shown() }
        println("Rewarded shown: ${whose()}")
        closeShown()
        waitFor { !AdsPlugin.AdsIsRewardedReady(level) }
        println("AdsPlugin.AdsShowRewarded($level), nothing loaded = ${AdsPlugin.AdsShowRewarded(level)}")
        // Only the fullscreen source gets fill again; the other keeps noFill set for the rest of
        // the run.
        FullscreenAdStandIn.noFill = false
        AdsPlugin.AdsShowBanner("{\"placement\":\"menu\"}")
        // Waits for the banner controller to hold an ad. The price floor is printed only if that
        // ad is a BannerAdWrapper; otherwise the ad object itself is printed.
        waitFor { ads.adsModule?.bannerController?.currentAd != null }
        val banner = ads.adsModule?.bannerController?.currentAd
        println("Banner shown: ${(banner as? BannerAdWrapper)?.let { "Pangle's at ${it.impressionData.priceFloor}" } ?: banner}")
        // This is the banner impression count from the metrics repository; the wait ends once at
        // least one impression has been counted.
        val bannerImpressions = metrics.ConfigTrigger.instance.get().getMetricsRepository().bannerImpression.getValueFlow()
        waitFor { bannerImpressions.get() > 0 }
        println("Banner impressions: ${bannerImpressions.get()}")
        // Visibility prints as the View constant's number: 0 for VISIBLE, 4 for INVISIBLE, 8 for
        // GONE.
        println("AdsPlugin.AdsShowBanner(menu): banner shown = ${ads.adsModule?.bannerController?.bannerContainer?.visibility}")
        AdsPlugin.AdsHideBanner()
        println("AdsPlugin.AdsHideBanner(): banner ${ads.adsModule?.bannerController?.bannerContainer?.visibility}")
        // With ads disabled, the interstitial show call's answer is printed for the same
        // placement.
        AdsPlugin.AdsSetEnabled(false)
        println("AdsPlugin.AdsSetEnabled(false), AdsShowInterstitial = ${AdsPlugin.AdsShowInterstitial(level)}")

        // The rate dialog (config "rate_dialog"): shown after its delay, answered "Rate"; then done.
        RateDialogPlugin.RateInit()
        // The JSON sets a 100 ms delay before the dialog shows.
        println("RateDialogPlugin.RateDialogShow({\"show_delay_ms\":100}) = ${RateDialogPlugin.RateDialogShow("{\"show_delay_ms\":100}")}")
        var rate: android.content.Intent? = null
        // Each round drains the started intents with generateSequence until one targets
        // RateActivity, for up to 50 rounds of 20 ms. Any other intents taken off the queue on the
        // way are dropped.
        repeat(50) { if (rate == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); rate = generateSequence { shadowOf(game).nextStartedActivity }.firstOrNull { it.component?.className == RateActivity::class.java.name } } }
        // The rate activity is built only if its intent turned up. The latest dialog's positive
        // button is then pressed as the Rate answer.
        rate?.let { Robolectric.buildActivity(RateActivity::class.java, it).setup() }
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Called again without options after the dialog has been answered.
        println("RateDialogPlugin.RateDialogShow() = ${RateDialogPlugin.RateDialogShow()}")

        // The privacy settings, opened on the game: the portal page loads; back leaves.
        println("ConsentPlugin.ShowPrivacySettings() = ${ConsentPlugin.ShowPrivacySettings()}")
        // The privacy settings screen is built from the next intent the game started. Its web view
        // is reached through the fragment in the content container.
        val privacy = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        val web = shadowOf((privacy.get().supportFragmentManager.findFragmentById(R.id.content) as PrivacySettingsFragment).binding.webView)
        // Waits up to 250 rounds of 20 ms for the web view to be given a URL; the headers sent
        // with it are printed too.
        repeat(250) { if (web.lastLoadedUrl == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        println("Privacy settings: ${web.lastLoadedUrl} with ${web.lastAdditionalHttpHeaders}")
        privacy.get().onBackPressedDispatcher.onBackPressed()
        println("Back: privacy settings finishing ${privacy.get().isFinishing}")
        // The screen is destroyed and the game paused and resumed, so the game is again the
        // current activity for the next plug-in call.
        privacy.pause().stop().destroy()
        gameController.pause().resume()

        // The ad preferences: the vendor list's purposes from the server; a group of them is toggled and saved.
        println("ConsentPlugin.ShowAdPreferences() = ${ConsentPlugin.ShowAdPreferences()}")
        val adPrefs = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        val prefsScreen = adPrefs.get().supportFragmentManager.findFragmentById(R.id.content) as AdPrefsFragment
        // The != false check also keeps waiting while the value is still null, so the wait ends
        // only on an explicit false.
        repeat(250) { if (prefsScreen.viewModel.isLoading.value != false) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // Advances the main looper's clock by 300 ms, running tasks posted with a delay inside
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        val list = prefsScreen.binding.purposesList
        // The list is measured and laid out by hand at 1080 by 20000 px, because its rows exist as
        // children only after a layout. The tall height leaves room for every row, so the group
        // row is among them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.tag == "PurposeGroup" }.requireViewById<View>(R.id.consent_switch).performClick()
        // Saves after the group's switch was toggled. The saved keys starting with purpose_ are
        // then read back from the consent preferences.
        prefsScreen.binding.footer.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val consentPrefs = app.getSharedPreferences("com.lorrafen.consent", 0)
        println("Saved: ${consentPrefs.all.filterKeys { it.startsWith("purpose_") }}; ad preferences finishing ${adPrefs.get().isFinishing}")
        adPrefs.pause().stop().destroy()
        gameController.pause().resume()
        Thread.sleep(500)
        // After a 500 ms pause, up to 1000 stored events are read on an io thread, and only the
        // gdpr_ ones are printed.
        val events = Single.fromCallable { Analytics.instance!!.events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet()
        println("Events stored: ${events.filter { it.name.startsWith("gdpr_") }.map { "${it.name} ${it.params}" }}")

        // Messages come back on the main looper; give them a moment.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Billing: Play holds a purchase not yet acknowledged (filled here, as a test's own call does). Each restore
        // gives the history again; the report goes once and the server's answer marks it reported.
        BillingClient.purchases["inapp"] = mutableListOf(Purchase("{\"productId\":\"gems\",\"purchaseToken\":\"t-gems\",\"purchaseState\":1,\"acknowledged\":false}", ""))
        val reporter = billing.BillingManager.instance!!.connector.reporter
        // Restores twice, each time followed by 150 rounds of idling and 20 ms sleeps, about 3 s.
        // The reporter's list afterwards shows how many times the purchase was reported.
        repeat(2) {
            BillingPlugin.restore()
            repeat(150) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        // Prints only the server's events, purchases and config requests.
        server.received.filter { it.startsWith("events") || it.startsWith("purchases") || it.startsWith("config:") }.forEach { println("Server got $it") }
        // Each reported entry is cast to PurchaseInfo so its JSON can be printed.
        println("Reported purchases: ${reporter.reported.map { (it as PurchaseInfo).json }}")
        // Harmless mistakes answer without throwing: params that aren't JSON, a buy with no resumed activity.
        BillingPlugin.updateParams("not json")
        BillingPlugin.requestProducts("not json")
        println("BillingPlugin.updateParams/requestProducts(\"not json\")")
        // Gives the two calls 20 rounds of idling to answer on the main looper.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // With the config's triggers on, the product's metrics go with its config request.
        UnityPlugin.SetMetrics("""{"level":3}""")
        // UpdateConfig asks for the config again after SetMetrics has stored the metrics. The 1 s
        // sleep gives that request time to reach the server before the server stops.
        UnityPlugin.UpdateConfig()
        println("UnityPlugin.SetMetrics({\"level\":3}), UnityPlugin.UpdateConfig()")
        Thread.sleep(1000)
        server.stop()
    }
}
