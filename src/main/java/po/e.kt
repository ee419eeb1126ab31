/*
 * Only a single interface is declared here, with one method that takes no arguments and returns
 * nothing.
 */
package po

// What MultiActionRunnable runs for its kinds from 11 up; nothing in this code names what implements it.
interface e {
    fun a()
}
