/*
 * Open, so a subclass can supply another time source by overriding now.
 */
package clock

/**
 * Wall-clock time in milliseconds.
 */
open class Clock {
    open fun now(): Long = System.currentTimeMillis()
}
