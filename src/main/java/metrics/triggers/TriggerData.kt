/*
 * Holds one nullable lifetime, session and session-relay value. Equality and hashing cover all
 * three fields, with nulls hashing as 0, so equal snapshots compare equal and share a hash.
 */
package metrics.triggers

internal class TriggerData<T>(val lifetime: T?, val session: T?, val sessionRelay: T?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TriggerData<*>) return false
        if (lifetime != other.lifetime) return false
        if (session != other.session) return false
        if (sessionRelay != other.sessionRelay) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lifetime?.hashCode() ?: 0
        result = result * 31 + (session?.hashCode() ?: 0)
        result = result * 31 + (sessionRelay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TriggerData(lifetime=$lifetime, session=$session, sessionRelay=$sessionRelay)"
    }
}
