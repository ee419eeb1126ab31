/*
 * Lets the rate dialog component be passed wherever a no-argument function is expected.
 */
package callbacks

import rate.RateDialogComponent

/** Shows the rate dialog. */
class RateComponentCallback(private val component: RateDialogComponent, private val kind: Int) : () -> Unit {
    override fun invoke() {
        component.show()
    }
}
