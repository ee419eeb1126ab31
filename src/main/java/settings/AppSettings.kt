/*
 * Holds a plain in-memory counter that starts at 0.
 */
package settings

/** A stored count that com.renlarix.sdk.BoundFunction1 kind 1 resets. */
class AppSettings {
    var counter = 0
}
