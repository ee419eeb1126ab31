/*
 * Meets ModuleDependencies by forwarding each tracker and calendar call to the SDK's common
 * dependencies, while analytics is always the fixed DefaultAnalytics.
 */
package ads.wiring

import analytics.Analytics
import analytics.DefaultAnalytics
import appcontext.AppContext
import lifecycle.ApplicationTracker
import module.ModuleDependencies
import sdk.SdkDependencies
import time.Calendar

/**
 * Dependencies container backed by [SdkDependencies].
 */
internal class AdsModuleDependencies(
    val context: AppContext,
    val sdk: SdkDependencies
) : ModuleDependencies {

    override fun applicationTracker(): ApplicationTracker = sdk.common.applicationTracker()

    override fun calendar(): Calendar = sdk.common.calendar()

    override fun analytics(): Analytics = DefaultAnalytics
}
