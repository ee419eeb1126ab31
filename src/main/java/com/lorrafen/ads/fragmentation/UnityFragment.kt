/*
 * Applies a consent flag and a test switch from the shared ad-network fragment base to the Unity
 * Ads SDK. Each consent value goes into two metadata keys on a fresh MetaData, is committed, and
 * is then logged at FINE level only when the logger is enabled.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData
import java.util.logging.Level
import unitylog.UnityLogger

@Keep
internal class UnityFragment(
    context: Context
) : BaseAdNetworkFragment(AdNetwork.Unity, context) {

    /**
     * Both keys always get the same flag, and the entries are sent to the SDK only by the commit
     * call after them.
     */
    override val boolConsentConsumer: (Boolean) -> Unit = { value ->
        val metaData = MetaData(context)
        metaData["gdpr.consent"] = value
        metaData["privacy.consent"] = value
        metaData.commit()

        val log = UnityLogger
        if (log.isEnabled) {
            log.logger.log(
                Level.FINE,
                "$adNetwork metaData[gdpr.consent] = $value\n    metaData[privacy.consent] = $value"
            )
        }
    }

    /**
     * The test switch maps straight onto the SDK's debug mode.
     */
    override val enableTesting: (Boolean) -> Unit = { value ->
        UnityAds.setDebugMode(value)
    }

}
