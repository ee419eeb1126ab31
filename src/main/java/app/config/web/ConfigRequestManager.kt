/*
 * Gathers what a config request needs (network check, identifier source, config holder, device
 * info and IO dispatcher), which RetrySendCoroutine reads on every attempt. It also turns request
 * outcomes into short text labels. The labels go into failure logs and into the message of
 * ConfigRequestException, and both label functions live in the companion, so no manager instance
 * is needed to use them.
 */
package app.config.web

import android.content.Context
import connection.ConnectionManager
import eventlog.EventLogger
import identification.IdentificationApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import modules.AnalyticsModulesApi
import network.RequestResult
import newsession.NewSessionTracker
import request.RetryConditionsException
import session.SessionTracker
import app.config.ConfigSettings
import device.info.DeviceInfo

internal class ConfigRequestManager(
    context: Context,
    val connectionManager: ConnectionManager,
    sessionTracker: SessionTracker,
    newSessionTracker: NewSessionTracker,
    private val settings: ConfigSettings,
    private val logger: EventLogger,
    val identificationApi: IdentificationApi,
    val configHolder: ConfigHolder,
    private val analyticsModulesApi: AnalyticsModulesApi,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    var timestamp: Long = 0L

    /**
     * Built once per manager from the context and serialized into the body of every request
     * attempt.
     */
    val deviceInfo = DeviceInfo(
        context = context
    )

    companion object {
        // Each read returns a fresh lambda that compares by equality with the shared companion
        // instances. These classes do not override equals, so a separately built failure such as
        // NoInternetFailure(7) matches no branch and throws NoWhenBranchMatchedException.
        val fetchFailureLabel: (FailureReason.NetworkFailure) -> String
            get() = { failure ->
                when (failure) {
                    FailureReason.NetworkFailure.NoInternetFailure.instance -> "no_internet"
                    FailureReason.NetworkFailure.ConnectionFailure.instance -> "connection exception"
                    FailureReason.NetworkFailure.TimeoutFailure.instance -> "timeout"
                    else -> throw NoWhenBranchMatchedException()
                }
            }

        // An HTTP error becomes its status code as text, so a 404 yields "404", and a success
        // yields an empty string.
        val resultLabel: (RequestResult) -> String
            get() = { response ->
                when (response) {
                    is RequestResult.HttpError -> response.code.toString()
                    is RequestResult.Error -> {
                        val error = response.error
                        when {
                            // RetrySendCoroutine creates RetryConditionsException when the network
                            // is gone before an attempt, so it gets the same label as a failed
                            // host lookup.
                            error is RetryConditionsException || error is UnknownHostException -> {
                                "no_internet"
                            }

                            error is SocketTimeoutException -> {
                                "timeout"
                            }

                            // Only handshake failures get their own label; any other SSLException
                            // falls through to "connection exception".
                            error is SSLHandshakeException -> {
                                "ssl handshake exception"
                            }

                            else -> {
                                "connection exception"
                            }
                        }
                    }

                    is RequestResult.Success -> {
                        ""
                    }
                }
            }
    }
}
