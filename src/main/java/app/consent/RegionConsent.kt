/*
 * Decides whether consent is allowed from the region, and only failing that from the tracking
 * status. checkRegionConsent uses the detected region when detection has finished and the
 * provider's current region otherwise, and maps it through resolveByRegion. Only when that gives
 * null does it wait for the first non-null tracking status.
 */
package app.consent

import lat.TrackingStatusProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import region.Region
import region.RegionState as RegionDetectionState
import region.RegionManager as RegionProvider

/**
 * The region answer wins; the tracking status is read only when the region is undecided, and no
 * status within one second yields true.
 */
suspend fun checkRegionConsent(pair: Pair<TrackingStatusProvider, RegionProvider>): Boolean {
    val statusProvider = pair.first
    val regionProvider = pair.second
    val resolved = when (val state = regionProvider.detectionState().value) {
        // Before detection completes, or after it fails, the provider's current region is used
        // instead.
        RegionDetectionState.Initial, RegionDetectionState.Detecting, is RegionDetectionState.Failed ->
            resolveByRegion(regionProvider.getRegion())
        is RegionDetectionState.Detected -> resolveByRegion(state.result.region)
    }
    if (resolved != null) {
        return resolved
    }
    // the region gives no answer: wait up to a second for the tracking status
    val statusFlow = statusProvider.statusFlow()
    // first suspends until a status that isn't null arrives. After 1000 ms withTimeoutOrNull
    // cancels the wait and gives null, and the line below turns a null status into true.
    val status = withTimeoutOrNull(1000L) { statusFlow.first { it != null } }
    return status?.isAllowed ?: true
}

/**
 * Ordinals 0 and 3 give null, meaning undecided; any ordinal beyond 3 throws.
 */
fun resolveByRegion(region: Region): Boolean? = when (region.ordinal) {
    // Matches on the ordinal, so reordering Region's constants changes these answers.
    1 -> true
    2 -> false
    3, 0 -> null
    else -> throw NoWhenBranchMatchedException()
}
