/*
 * Acts as the callback for four interfaces using two untyped slots, `a` and `b`, cast differently
 * by each callback. `apply` is an error-mapping function: it logs the failure and returns -1 in
 * place of the error. On a Fyber marketplace init, success invokes the callback in `a`, and any
 * other status invokes the failure callback in `b`.
 */
package com.applovin.mediation.adapters

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Extension
import com.smaato.sdk.video.vast.parser.ExtensionParser
import com.smaato.sdk.video.vast.parser.ParseResult
import events.EventSource
import io.reactivex.functions.Function
import initialization.InitCallback
import initialization.InitFailureCallback
import java.util.logging.Level

class z_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?
) : MolocoBidTokenListener, NonNullConsumer<ParseResult<*>>,
    OnFyberMarketplaceInitializedListener, Function<Throwable, Int> {

    override fun accept(result: ParseResult<*>) {
        // `a` must be an Extension.Builder and `b` a List.
        ExtensionParser.c(a as Extension.Builder, b as List<*>, result)
    }

    // Logs the failed immediate event and maps it to -1.
    override fun apply(error: Throwable): Int {
        // Logs only when the app logger is enabled. `b` is read as a nullable Long, so a missing
        // id prints as "null".
        val appLogger = (a as EventSource).appLogger
        if (appLogger.enabled) {
            appLogger.logger.log(
                Level.SEVERE,
                "[IMM] Error on send immediate event, id: " + (b as Long?),
                error
            )
        }
        // The sentinel -1 replaces the error, so downstream code receives a value instead of a
        // failure.
        return -1
    }

    override fun onBidTokenResult(token: String?, errorType: MolocoAdError.ErrorType?) {
        // Both the token and the error type are nullable and are forwarded unchanged.
        MolocoMediationAdapter.h(
            a as MolocoMediationAdapter,
            b as MaxSignalCollectionListener,
            token,
            errorType
        )
    }

    override fun onFyberMarketplaceInitialized(status: OnFyberMarketplaceInitializedListener.FyberInitStatus?) {
        // Only SUCCESSFULLY counts as success. Every other status goes to the failure branch.
        when (status) {
            OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY -> (a as InitCallback).invoke()
            else -> {
                // The exception message is the status's enum name.
                val e = Exception(status!!.name)
                (b as InitFailureCallback).invoke(e)
            }
        }
    }
}
