/*
 * Declares the crash reporter's counter as a read-write property that implementations back.
 */
package app.crash

/** The crash reporter's stored values: [counter] counts the crashes it recorded. */
interface CrashPreferences {
    var counter: Int
}
