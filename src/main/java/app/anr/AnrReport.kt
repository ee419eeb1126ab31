/*
 * Turns a stack trace into text once, at construction, with one frame per line and each frame
 * ending in a newline. toString prefixes the timeout.
 */
package app.anr

public class AnrReport(
    public val timeoutMs: Long,
    elements: Array<StackTraceElement>
) {

    public val stackTraceText: String = StringBuilder().also { builder ->
        for (element in elements) {
            builder.append(element.toString()).append("\n")
        }
    }.toString()

    public override fun toString(): String =
        "Application Not Responding for at least $timeoutMs ms. \n$stackTraceText"
}
