/*
 * Tests CacheController's task loop, which downloads campaign files into CacheStorage and emits
 * each finished task on finishedTasks. The first test queues network and store tasks and releases
 * the page source only after a collector is attached. It then expects the page, network and store
 * files to be written with the bodies the server gave. The second test keeps enqueueing page tasks
 * from other threads while the loop finishes, to show that a task enqueued as the loop ends is
 * still processed.
 */
package app.cache

import app.cache.impl.CacheController
import app.cache.network.NetworkSource
import app.cache.page.PageSource
import app.cache.settings.CacheSettings
import app.cache.storage.CacheStorage
import app.cache.store.CacheStore
import app.cache.task.CacheTask
import app.network.ServerSettings
import connection.ConnectionManager
import ii.LanviTecCampaign
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheControllerTest {

    @Test
    fun loopDownloadsPageNetworkAndStoreFilesAndReportsEachTask() = runBlocking {
        val server = MockWebServer()
        // Each response body echoes the request path, so every written file shows which URL it
        // came from.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("file ${request.path}")
        }
        ServerSettings.baseUrl = server.url("/").toString()
        val app = RuntimeEnvironment.getApplication()
        val storage = CacheStorage(File(app.cacheDir, "lanvitec-test"), ConnectionManager(app))
        // The campaign's last three fields give the paths that the page, network and store files
        // come from.
        val campaign = LanviTecCampaign("c1", null, null, null, "c1/page.png", "c1/network.png", "c1/store.png")
        // Holds the page source until the collector below has subscribed, so no finished task is
        // missed.
        val subscribed = CountDownLatch(1)
        val controller = CacheController(
            CacheSettings(), storage, CacheStore(storage), NetworkSource(storage),
            PageSource(storage) { subscribed.await(); listOf(campaign) },
        )
        controller.enqueueTask(CacheTask.Network(campaign))
        controller.enqueueTask(CacheTask.Store(campaign))
        controller.protectCampaign("c1")

        // UNDISPATCHED starts collecting right away, before the latch is released.
        val finished = async(start = CoroutineStart.UNDISPATCHED) { controller.finishedTasks.take(3).toList() }
        subscribed.countDown()
        // Three tasks finished: page, network and store.
        assertEquals(3, finished.await().size)
        for (name in listOf("page", "network", "store")) {
            // For example, the page file holds "file /c1/page.png".
            assertEquals("file /c1/$name.png", storage.file("c1", name).readText())
        }
        server.shutdown()
    }

    @Test
    fun aTaskEnqueuedAsTheLoopEndsIsStillProcessed() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = CacheStorage(File(app.cacheDir, "lanvitec-race"), ConnectionManager(app))
        val controller = CacheController(
            CacheSettings(), storage, CacheStore(storage), NetworkSource(storage), PageSource(storage) { emptyList() },
        )
        // Waits for the processing started by the constructor to end, so the race below starts
        // from an idle loop.
        while (controller.isProcessing.get()) Thread.sleep(10)
        // Each finished task enqueues the next from another thread, racing the loop's end.
        val finished = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeoutOrNull(10_000) {
                // Each finished task starts a new thread that enqueues another page task. After
                // 200 tasks the count is returned, or null if 10 s pass first.
                controller.finishedTasks.onEach { Thread { controller.enqueueTask(CacheTask.Page) }.start() }.take(200).count()
            }
        }
        // The first task starts the chain.
        controller.enqueueTask(CacheTask.Page)
        // All 200 tasks were processed; a lost task would stall the chain and end in the timeout.
        assertEquals(200, finished.await())
    }
}
