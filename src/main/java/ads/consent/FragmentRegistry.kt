/*
 * Holds a fixed list of ad-network fragment class names and lazily turns it into ConsentAdapter
 * instances through FragmentLoader kind 0, using the context passed at construction. Names whose
 * class cannot be loaded at runtime are skipped, so the list can name networks that are absent
 * from a build.
 */
package ads.consent

import android.content.Context

/**
 * The loader runs once, on the first read of fragments.value. The captured context is used for
 * that call, and the adapters keep the order of classNames.
 */
class FragmentRegistry(context: Context) {

    /**
     * Full names of classes to initialize
     */
    val classNames: List<String> = listOf(
        "com.lorrafen.ads.fragmentation.ApplovinFragment",
        "com.lorrafen.ads.fragmentation.AdMobFragment",
        "com.lorrafen.ads.fragmentation.AmazonFragment",
        "com.lorrafen.ads.fragmentation.BidMachineFragment",
        "com.lorrafen.ads.fragmentation.FacebookFragment",
        "com.lorrafen.ads.fragmentation.InneractiveFragment",
        "com.lorrafen.ads.fragmentation.IronSourceFragment",
        "com.lorrafen.ads.fragmentation.UnityFragment",
        "com.lorrafen.ads.fragmentation.InMobiFragment",
        "com.lorrafen.ads.fragmentation.PubnativeFragment",
        "com.lorrafen.ads.fragmentation.GoogleAdManagerFragment",
        "com.lorrafen.ads.fragmentation.MolocoFragment",
        "com.lorrafen.ads.fragmentation.OguryFragment",
        "com.lorrafen.ads.fragmentation.TikTokFragment",
        "com.lorrafen.ads.fragmentation.MintegralFragment",
        "com.lorrafen.ads.fragmentation.VungleFragment",
        "com.lorrafen.ads.fragmentation.RenlaRixFragment",
    )

    /**
     * All available fragments, created on first access
     */
    @Suppress("UNCHECKED_CAST")
    val fragments: Lazy<List<ConsentAdapter>> =
        lazy(FragmentLoader(0, this, context) as () -> List<ConsentAdapter>)
}
