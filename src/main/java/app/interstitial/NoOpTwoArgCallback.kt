/*
 * Takes the same reason and optional delay arguments as LimitedEventSender but ignores both and
 * does nothing.
 */
package app.interstitial

internal class NoOpTwoArgCallback : Function2<String, Long?, Unit> {
    override fun invoke(p1: String, p2: Long?) {
    }

}
