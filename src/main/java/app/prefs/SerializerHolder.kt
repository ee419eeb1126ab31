package app.prefs

/**
 * Holds the serializer with its type erased to Any, so one holder type serves every value type.
 */
internal class SerializerHolder(
    val serializer: Preference.Serializer<Any>
)
