/*
 * Immutable result of an integer trigger that carries the trigger key and three nullable values,
 * with value equality over all four fields.
 */
package metrics.triggers

internal class IntTriggerResult(
    trigger: TriggerKey,
    lifetime: Int?,
    session: Int?,
    sessionRelay: Int?
) : TriggerResult<Int>() {

    override val trigger: TriggerKey = trigger

    override val lifetime: Int? = lifetime

    override val session: Int? = session

    override val sessionRelay: Int? = sessionRelay

    override fun formatValue(value: Int): String {
        // Renders the value as a plain decimal string, so 42 becomes "42".
        return (value as Number).toInt().toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is IntTriggerResult) {
            val that = (other as IntTriggerResult?)!!
            if (trigger != that.trigger) return false
            if (lifetime != that.lifetime) return false
            if (session != that.session) return false
            if (sessionRelay != that.sessionRelay) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds the four fields with multiplier 31, counting nulls as 0, so results that are equal
        // under equals share a hash.
        var result = trigger.hashCode()
        result = result * 31 + (lifetime?.hashCode() ?: 0)
        result = result * 31 + (session?.hashCode() ?: 0)
        result = result * 31 + (sessionRelay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IntTriggerResult(trigger=$trigger, lifetime=$lifetime, session=$session, sessionRelay=$sessionRelay)"
    }
}
