package app.cache.impl

import app.cache.network.NetworkSource
import app.cache.options.PolicySet
import app.cache.page.PageSource
import app.cache.policy.CachePolicy
import app.cache.policy.CampaignPolicy
import app.cache.policy.PolicyDefaults
import app.cache.policy.RetryPolicy
import app.cache.policy.TaskPolicy
import coroutine.AppScopes as CacheScopes
import app.cache.settings.CacheSettings
import app.cache.storage.CacheStorage
import app.cache.store.CacheStore
import app.cache.task.CacheTask
import app.config.ConfigModule
import app.util.state.ToggleValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

class CacheController(
    private val settings: CacheSettings,
    private val storage: CacheStorage,
    private val cacheStore: CacheStore,
    private val networkSource: NetworkSource,
    private val pageSource: PageSource,
) {

    private var cachePolicy = CachePolicy(
        CampaignPolicy(false, emptyList()),
        TaskPolicy(false, PolicyDefaults.mode, emptyList()),
        RetryPolicy(false, PolicyDefaults.mode, emptyList()),
        PolicySet(ToggleValue(false, 0), ToggleValue(false, 0)),
    )

    private val taskFlow = MutableSharedFlow<Unit>()
    /**
     * Emits Unit once per finished task and carries no count.
     */
    val finishedTasks = taskFlow.asSharedFlow()

    val isProcessing = AtomicBoolean(false)
    private val taskQueue = ConcurrentLinkedQueue<CacheTask>()

    // Campaign ids protected from deletion
    private val protectedCampaigns = LinkedHashSet<String>()

    init {
        // Queues page processing as soon as the controller is built.
        enqueueTask(CacheTask.Page)
    }

    fun enqueueTask(task: CacheTask) {
        taskQueue.add(task)

        // One CacheLoop at a time to resolve all the CacheTasks
        if (isProcessing.compareAndSet(false, true)) {
            // The loop releases the flag when it finds the queue empty; invokeOnCompletion releases
            // it on failure or cancellation, so the flag is released even if a task throws.
            CacheScopes.scope.launch {
                val logger = ConfigModule.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.CONFIG, "CacheTask loop started")
                }

                // A task enqueued while the flag was still held is taken back up after the release.
                while (taskQueue.isNotEmpty() ||
                    isProcessing.getAndSet(false) && taskQueue.isNotEmpty() && isProcessing.compareAndSet(false, true)
                ) {
                    val nextTask = taskQueue.poll()

                    when (nextTask) {
                        is CacheTask.Page -> pageSource.process()
                        is CacheTask.Network -> networkSource.process(nextTask)
                        is CacheTask.Store -> cacheStore.process(nextTask)
                    }

                    // Notify observers that a task has finished
                    taskFlow.emit(Unit)
                }
            }.invokeOnCompletion { if (it != null) isProcessing.set(false) }
        }
    }

    /**
     * Adding an id already present leaves the set unchanged. The log lists ids in insertion order.
     */
    fun protectCampaign(campaignId: String) {
        protectedCampaigns.add(campaignId)
        val logger = ConfigModule.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.FINE, "Protect campaigns from deletion: $protectedCampaigns")
        }
    }
}
