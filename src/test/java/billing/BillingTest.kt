/*
 * Exercises the billing layer under Robolectric. BillingClient's static collections hold the
 * client's products and purchases and record launches and acknowledgements, and every message sent
 * to Unity lands in messages through the handler set in setUp. Purchases are signed here with a
 * fresh RSA key whose public half each BillingManager receives, so they verify as valid. The tests
 * cover product queries, buying, consuming, restoring, reporting at session start, the report
 * sender, support requests, error texts and the events-count DAO. Saving and reporting run off the
 * main thread, so several tests wait with sleeps and looper idles.
 */
package billing

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.billing.events.BillingDatabase
import app.network.ServerSettings
import billing3.BillingException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lorrafen.billing.entity.PurchaseInfo
import com.lorrafen.billing.unity.BillingPlugin
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.UnityBridge
import eventcounts.EventsCount
import identification.IdentificationProvider
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import lifecycle.AppLifecycle
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class BillingTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One 1024-bit RSA pair per test instance: purchase signs with the private key, and manager
     * passes the Base64 of the public key's encoded form.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
    private val messages = ArrayList<String>()

    @Before
    fun setUp() {
        // The client's state lives in static collections, so each test clears them first;
        // otherwise one test's products, launches and purchases would leak into the next.
        listOf(BillingClient.products, BillingClient.launched, BillingClient.acknowledged).forEach { it.clear() }
        BillingClient.purchases.clear()
        // Messages to Unity are delivered through the main looper, which is why the tests call
        // idle before reading messages.
        UnityBridge.mainHandler = Handler(Looper.getMainLooper())
        UnityBridge.messageHandler = object : JavaMessageHandler {
            override fun onMessage(name: String, payload: String) { messages += "$name $payload" }
        }
    }

    private fun manager() = BillingManager(app, Base64.getEncoder().encodeToString(keys.public.encoded), LinkedHashMap())

    private fun purchase(id: String, extra: String = ""): Purchase {
        // extra is spliced inside the object, so callers pass it with a leading comma; the token
        // is t- plus the id, e.g. t-vip, which later assertions look for.
        val json = """{"productId":"$id","purchaseToken":"t-$id","purchaseState":1,"acknowledged":false$extra}"""
        // Signs the exact JSON bytes with SHA1withRSA and Base64-encodes the result, the pair
        // Purchase takes as JSON and signature.
        val signer = Signature.getInstance("SHA1withRSA").apply { initSign(keys.private); update(json.toByteArray()) }
        return Purchase(json, Base64.getEncoder().encodeToString(signer.sign()))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun productDetailsComeFromTheClient() {
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        BillingClient.products += ProductDetails("gems", "inapp", "1.99")
        BillingClient.products += ProductDetails("coins", "inapp", "0.99")
        // Only gems is requested, so coins, though known to the client, must not appear in the
        // reply.
        BillingPlugin.requestProducts("""["gems"]""")
        idle()
        assertEquals(listOf("""ESProductsRequestFinished {"products":[{"productId":"gems","type":"inapp","price":"1.99"}]}"""), messages)
    }

    @Test
    fun buyFailsOnCancelAndAcknowledgesAValidPurchase() {
        val manager = manager()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // No nextPurchase is set, so the launch ends as a cancel and Unity gets the failure with
        // code 1.
        manager.launchPurchase(activity, "gems", "inapp").subscribe()
        idle()
        assertEquals(listOf("gems"), BillingClient.launched)
        assertEquals("ESPaymentTransactionFailed {\"code\":1}", messages.single())

        // nextPurchase is what the client returns for the next launch; a validly signed one must
        // be acknowledged by its token and kept in pending storage.
        BillingClient.nextPurchase = purchase("vip")
        manager.launchSubscription(activity, "vip").subscribe()
        idle()
        assertTrue(messages.last().startsWith("ESPaymentTransactionFinished {\"purchase\":{\"productId\":\"vip\""))
        assertEquals(listOf("t-vip"), BillingClient.acknowledged)
        assertEquals(listOf("vip"), manager.connector.storage.pendingPurchases.value!!.flatMap { it.products })
        Thread.sleep(300) // saved on a computation thread
        // The pending list is persisted in the billing preferences under pending, so its text
        // holds the token.
        assertTrue(app.getSharedPreferences("billing", 0).getString("pending", "")!!.contains("t-vip"))
    }

    @Test
    fun consumeTakesTheCachedPurchase() {
        val manager = manager()
        val gems = purchase("gems")
        BillingClient.purchases["inapp"] = mutableListOf(gems)
        // Seeding pendingPurchases fills the cache that consumeProduct looks the id up in; coins
        // is not cached, so its consume fails with only the product id.
        manager.connector.storage.pendingPurchases.onNext(listOf(gems))
        manager.consumeProduct("gems").subscribe()
        // The error consumer makes the subscriber take the failure, so it does not reach RxJava's
        // global error handler.
        manager.consumeProduct("coins").subscribe({}, {})
        idle()
        assertTrue(BillingClient.purchases["inapp"]!!.isEmpty())
        assertTrue(messages[0].startsWith("ESConsumeTransactionFinished {\"purchase\":{\"productId\":\"gems\""))
        assertEquals("ESConsumeTransactionFailed {\"productId\":\"coins\"}", messages[1])
        // A cached purchase that Play no longer owns fails on the client, with Play's code.
        manager.connector.storage.pendingPurchases.onNext(listOf(purchase("gold")))
        manager.consumeProduct("gold").subscribe({}, {})
        idle()
        // Code 8 is the client's item-not-owned result, matching the text checked in
        // billingExceptionTextsFromCodesAndThrowables.
        assertEquals("ESConsumeTransactionFailed {\"code\":8,\"productId\":\"gold\"}", messages.last())
    }

    @Test
    fun restoreMergesInAppAndSubscriptionsIntoHistory() {
        val manager = manager()
        BillingClient.purchases["inapp"] = mutableListOf(purchase("gems"))
        BillingClient.purchases["subs"] = mutableListOf(purchase("vip", ",\"autoRenewing\":true"))
        // The restorer reads both purchase types; history must hold entries of each type and be
        // saved under history in the billing preferences.
        purchases.PurchaseRestorer(manager).restore()
        idle()
        assertEquals(setOf("inapp", "subs"), manager.connector.storage.history.value!!.map { it.type }.toSet())
        assertTrue(app.getSharedPreferences("billing", 0).getString("history", "")!!.contains("t-vip"))
    }

    @Test
    fun sessionStartReportsUnacknowledgedPurchases() {
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        // Every app start (one per earlier test) made a manager that reports too, and other modules'
        // requests (e.g. the region) may reach this server: the server keeps this manager's report.
        val report = AtomicReference("")
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val text = request.body.readUtf8()
                if (request.path == "/purchases/report" && text.contains("\"params\":{\"user\":\"u1\"}")) report.set("${request.method} $text")
                return MockResponse()
            }
        }
        ServerSettings.baseUrl = server.url("/").toString()
        // The purchase is there before the manager reads a session state: one it sees first may be the
        // 101 an earlier test left, and the 100/101 below may then reach it as no change.
        BillingClient.purchases["inapp"] = mutableListOf(purchase("gems"))
        val manager = manager()
        manager.updateParams(linkedMapOf("user" to "u1"))
        val session = AppLifecycle.getInstance().sessionTracker.state
        // A state flow emits changes only: end any session an earlier test left open first.
        session.value = 100
        session.value = 101
        // Polls for up to 100 rounds of idle plus 100 ms, about 10 seconds. return@repeat only
        // skips the rest of one round, so once the report has arrived the remaining rounds do
        // nothing.
        repeat(100) {
            if (report.get().isNotEmpty()) return@repeat
            idle()
            Thread.sleep(100)
        }
        val body = report.get()
        assertTrue(body, body.startsWith("POST ") && body.contains("\"productId\":\"gems\""))
        session.value = 100
        Thread.sleep(200)
        // Ending the session must dispose everything the manager subscribed at session start.
        assertEquals(0, manager.disposables.size())
        server.shutdown()
    }

    @Test
    fun aFailedIdLoadAtSessionStartIsOnlyLogged() {
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        val errors = ArrayList<Throwable>()
        // Collects any Rx error that reaches the global handler; the test passes only if the
        // failed id load produces none.
        RxJavaPlugins.setErrorHandler { errors += it }
        // An install id stored as a number fails the id load.
        val ids = IdentificationProvider.getInstance()
        // Reads the provider's private context by reflection, so the bad id goes into the same ids
        // preferences the provider uses.
        val idsContext = IdentificationProvider::class.java.getDeclaredField("context").apply { isAccessible = true }.get(ids) as Context
        idsContext.getSharedPreferences("ids", Context.MODE_PRIVATE).edit().putInt("install_id", 1).commit()
        val manager = manager()
        val session = AppLifecycle.getInstance().sessionTracker.state
        session.value = 100
        session.value = 101
        // Waits up to about 5 seconds, idling the looper, while the manager holds fewer than two
        // disposables.
        repeat(50) { if (manager.disposables.size() < 2) { idle(); Thread.sleep(100) } }
        session.value = 100
        idsContext.getSharedPreferences("ids", Context.MODE_PRIVATE).edit().clear().commit()
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun reportMarksTheEntriesTheServerTook() {
        core.CoreApi.instanceHolder.get(app)
        val server = MockWebServer()
        // The server answers that only t-gems was reported, so of the two entries sent, only gems
        // should end in sender.reported.
        server.enqueue(MockResponse().setBody("{\"reported\":[\"t-gems\"]}"))
        ServerSettings.baseUrl = server.url("/").toString()
        val sender = reporting.ReportSender(app, billingsettings.BillingSettings(app))
        val gems = PurchaseInfo.wrap(purchase("gems"))
        com.adjust.sdk.j(sender, 6)(listOf(gems, PurchaseInfo.wrap(purchase("coins"))))
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body, body.contains("\"device\":{") && body.contains("t-coins"))
        assertEquals(setOf(gems), sender.reported)
        server.shutdown()
    }

    @Test
    fun contactSupportAsksUnity() {
        ActionHandler(3)(Unit)
        idle()
        assertEquals(listOf("EContactSupport {}"), messages)
    }

    @Test
    fun billingExceptionTextsFromCodesAndThrowables() {
        assertEquals("Failure to consume since item is not owned", BillingException.Factory.fromCode(8).message)
        // Unknown codes such as 9 give the text unknown; fromThrowable gives back an equal
        // exception for a BillingException and code 5 for any other throwable.
        assertEquals("unknown", BillingException.Factory.fromCode(9).message)
        val e = BillingException.Factory.fromCode(2)
        assertEquals(e, BillingException.Factory.fromThrowable(e))
        assertEquals(5, BillingException.Factory.fromThrowable(RuntimeException("x")).code)
    }

    @Test
    fun eventsCounterCountsByName() = runBlocking {
        val dao = BillingDatabase.instanceHolder.get(app).eventsCountDao()
        dao.deleteAll()
        dao.insert(EventsCount("level_won", 1))
        dao.insert(EventsCount("ad_seen", 3))
        // incrementCount returns 1 for a stored name and 0 for an unknown one, which it does not
        // insert; findByNames then returns only level_won, now at 2.
        assertEquals(1, dao.incrementCount("level_won"))
        assertEquals(0, dao.incrementCount("missing"))
        assertEquals(listOf(EventsCount("level_won", 2)), dao.findByNames(setOf("level_won", "missing")))
        dao.deleteAll()
        assertEquals(emptyList<EventsCount>(), dao.findByNames(setOf("level_won", "ad_seen")))
    }
}
