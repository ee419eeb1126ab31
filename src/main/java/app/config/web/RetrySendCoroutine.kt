package app.config.web

import abtest.AbTestGroups
import configlog.ConfigLog
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.logging.Level
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import network.RequestResult
import okhttp3.internal.http2.ConnectionShutdownException
import device.info.DeviceInfoSerializer
import request.RetryConditionsException
import triggerapi.TriggerMetricsProvider

/**
 * Coroutine that sends the request
 *
 * Failed attempts are retried after the delays from [RetryDelays], if retries are set.
 *
 * @param withRetryDelays True if the coroutine should retry
 * @param tag Tag to be used for logging
 * @param onStatus Receives the failure reason before each retry
 * @param abTestGroups The A/B test groups sent with the request
 * @param url URL to be used for the request
 * @param eTag Optional ETag of the stored config, sent as x-easy-etag
 * @param sandboxId Optional sandbox id, sent as x-easy-sandbox-id
 * @param manager Config request manager
 */
internal class RetrySendCoroutine(
    private val manager: ConfigRequestManager,
    private val triggerMetrics: TriggerMetricsProvider?,
    private val withRetryDelays: Boolean,
    private val tag: String,
    private val onStatus: (FailureReason.NetworkFailure) -> Unit,
    private val abTestGroups: AbTestGroups,
    private val url: String,
    private val eTag: String?,
    private val sandboxId: String?
) {

    /**
     * The network is checked once before the loop, and offline throws NoInternetException. After
     * the loop, a success returns the ConfigResult, an HTTP error throws ConfigRequestException, and
     * any other error is rethrown unchanged.
     */
    suspend operator fun invoke(): ConfigResult {
        if (!manager.connectionManager.isNetworkAvailable()) {
            val log = ConfigLog.logger
            if (log.isEnabled) {
                log.logger.log(Level.SEVERE, "$tag: failed - no internet")
            }
            // Reset before throwing, because no request is sent in this call.
            triggerMetrics?.onNoInternetError()
            throw NoInternetException.instance
        }

        // Delays in seconds between attempts; an empty array means a single attempt
        val retryDelays = if (withRetryDelays) RetryDelays.retryDelaysSeconds else IntArray(0)
        // This indexes retryDelays. There are at most size + 1 sends: with four delays that makes
        // five sends.
        var attempt = 0
        var result: RequestResult
        while (true) {
            // This is rechecked before every send. A drop mid-retry ends the loop, and the
            // RetryConditionsException is rethrown below rather than NoInternetException.
            if (!manager.connectionManager.isNetworkAvailable()) {
                result = RequestResult.Error(RetryConditionsException("Retry conditions are not satisfied"))
                break
            }
            val sendLog = ConfigLog.logger
            if (sendLog.isEnabled) {
                sendLog.logger.log(Level.FINE, "$tag: send")
            }
            // The request is rebuilt each attempt, so the identifier and body are read fresh every
            // time.
            val request = ConfigRequest(
                url = url,
                easyAppId = manager.identificationApi.getIdentifier(),
                eTag = eTag.orEmpty(),
                sandboxId = sandboxId,
                body = DeviceInfoSerializer(manager.deviceInfo, abTestGroups, manager.configHolder, triggerMetrics)
            )
            // Only the send runs on the IO dispatcher. The delay between attempts stays in the
            // caller's context.
            result = withContext(manager.ioDispatcher) {
                SendRequestBlock(
                    request = request,
                    manager = manager
                )
                    .invoke()
            }
            if (result is RequestResult.Success) {
                break
            }
            // No delay is left for another attempt, so the last failed result falls through to the
            // throw below.
            if (attempt >= retryDelays.size) {
                break
            }
            val delaySeconds = retryDelays[attempt]
            attempt++

            val label = ConfigRequestManager.resultLabel.invoke(result)
            val failLog = ConfigLog.logger
            if (result is RequestResult.Error) {
                if (failLog.isEnabled) {
                    failLog.logger.log(Level.SEVERE, "$tag: failed - $label", result.error)
                }
            } else {
                if (failLog.isEnabled) {
                    failLog.logger.log(Level.SEVERE, "$tag: failed - $label")
                }
            }

            // Order matters: SocketTimeoutException is checked before its parent
            // InterruptedIOException, and SSLHandshakeException before SSLException. IOException
            // catches the remaining I/O errors. Success broke out above, so this is never null
            // here.
            val reason: FailureReason.NetworkFailure? = when (result) {
                is RequestResult.HttpError -> FailureReason.NetworkFailure.ConnectionFailure.instance
                is RequestResult.Error -> when (result.error) {
                    is RetryConditionsException, is UnknownHostException,
                    is ConnectionShutdownException, is ConnectException ->
                        FailureReason.NetworkFailure.NoInternetFailure.instance

                    is SocketTimeoutException, is InterruptedIOException ->
                        FailureReason.NetworkFailure.TimeoutFailure.instance

                    is SSLHandshakeException, is SSLException, is ProtocolException ->
                        FailureReason.NetworkFailure.ConnectionFailure.instance

                    is IOException -> FailureReason.NetworkFailure.ConnectionFailure.instance
                    else -> FailureReason.NetworkFailure.ConnectionFailure.instance
                }

                is RequestResult.Success -> null
            }
            if (reason != null) {
                // This is called only before a retry, never after the final failed attempt.
                onStatus(reason)
            }

            val retryLog = ConfigLog.logger
            if (retryLog.isEnabled) {
                retryLog.logger.log(Level.CONFIG, "$tag: Retry in $delaySeconds(s)")
            }
            // Seconds to milliseconds: 30 becomes 30000.
            delay(delaySeconds * 1000L)
        }

        return when (result) {
            is RequestResult.Success -> {
                // Success data is cast directly; the fetch result is expected to be a
                // ConfigResult.
                val config = result.data as ConfigResult
                val log = ConfigLog.logger
                when (config) {
                    is ConfigResult.Success -> {
                        if (log.isEnabled) {
                            log.logger.log(Level.FINE, "$tag: complete, eTag = ${config.eTag}")
                        }
                    }

                    ConfigResult.NotModified -> {
                        if (log.isEnabled) {
                            log.logger.log(Level.FINE, "$tag: not modified, skipping update")
                        }
                    }
                }
                config
            }

            is RequestResult.HttpError -> throw ConfigRequestException(
                result.code,
                ConfigRequestManager.resultLabel.invoke(result)
            )

            is RequestResult.Error -> throw result.error
        }
    }
}
