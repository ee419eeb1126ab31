/*
 * Returns an object chosen by kind each time it is invoked: the SDK instance, a Gson, or the
 * result of d4_2.b().
 */
package com.lorrafen.lanvitec.unity

import com.lorrafen.ads.dalvavel.analytics.data.serializer.BidAttemptDataSerializer
import com.lorrafen.config.utils.InvalidTypeParserFactory
import com.google.gson.GsonBuilder
import com.ogury.ad.internal.d4_2
import th.LanviTecSdkImpl
import auction.BidAttempt

// Creates one of several lazily initialised instances, selected by kind.
@Suppress("unused", "UNCHECKED_CAST")
internal class UnityServiceFactory<T : Any?>(
    private val kind: Int
): Function0<T> {

    /**
     * Kind 1 and every kind outside 0 to 2 (for example 3 or -1) build a new Gson on each invoke.
     * The cast to T is unchecked, so a mismatched T fails with ClassCastException where the caller
     * uses the value.
     */
    override fun invoke(): T = when (kind) {
        0 -> LanviTecSdkImpl.instance
        1 -> GsonBuilder()
                .registerTypeAdapterFactory(InvalidTypeParserFactory())
                .create()
        2 -> d4_2.b()
            else -> GsonBuilder().also { builder: GsonBuilder ->
                builder.registerTypeAdapter(
                    BidAttempt::class.java,
                    BidAttemptDataSerializer()
                )
            }.create()
    } as T

}
