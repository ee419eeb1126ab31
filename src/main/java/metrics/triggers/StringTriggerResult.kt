/*
 * Result of a string trigger that holds only a lifetime value; session and sessionRelay always
 * read null, and formatValue returns the value unchanged.
 */
package metrics.triggers

internal class StringTriggerResult(
    trigger: TriggerKey,
    lifetime: String?
) : TriggerResult<String>() {

    override val trigger: TriggerKey = trigger

    override val lifetime: String? = lifetime

    override val session: String?
        get() {
            return null
        }

    override val sessionRelay: String?
        get() {
            return null
        }

    override fun formatValue(value: String): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares all four fields, although the last two are null on both sides for any pair of
        // instances.
        if (other !is StringTriggerResult) return false
        if (trigger != other.trigger) return false
        if (lifetime != other.lifetime) return false
        if (session != other.session) return false
        if (sessionRelay != other.sessionRelay) return false
        return true
    }

    override fun hashCode(): Int {
        var result = trigger.hashCode()
        result = result * 31 + (lifetime?.hashCode() ?: 0)
        // Equivalent to folding two null fields as 0 each: (h*31+l)*31*31 matches the four-field
        // formula used in IntTriggerResult.
        result = result * 31 * 31
        return result
    }

    override fun toString(): String {
        return StringBuilder("StringTriggerResult(trigger=").append(trigger)
            .append(", lifetime=")
            .append(lifetime)
            .append(", session=null, sessionRelay=null)").toString()
    }
}
