/*
 * The screen shows either its content or an error.
 */
package consent.state

/** The ad-preferences screen's state. */
sealed class ScreenState {
    object Content : ScreenState()
    object Error : ScreenState()
}
