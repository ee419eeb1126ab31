/*
 * Base for trigger results, whose own equality and hash depend only on the trigger key;
 * IntTriggerResult and StringTriggerResult replace both.
 */
package metrics.triggers

internal abstract class TriggerResult<T> {

    abstract val trigger: TriggerKey

    abstract val lifetime: T?

    abstract val session: T?

    abstract val sessionRelay: T?

    abstract fun formatValue(value: T): String

    override fun equals(other: Any?): Boolean {
        return other is TriggerResult<*> && trigger == other.trigger
    }

    override fun hashCode(): Int {
        return trigger.hashCode()
    }
}
