/*
 * Wraps the blocking Play services lookup in a Single on the io scheduler. Each subscription runs
 * a fresh lookup away from the caller's thread and fails the Single if the lookup throws.
 */
package config

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the advertising-id info (with the limit-ad-tracking flag) from Play services.
 */
class EventInfoConfig(private val context: Context) {
    fun fetchAsync(): Single<AdvertisingIdClient.Info> =
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }.subscribeOn(Schedulers.io())
}
