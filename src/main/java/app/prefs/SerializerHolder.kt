/*
 * Adapts the app's Preference.Serializer to the RxSharedPreferences converter by forwarding both
 * conversions unchanged.
 */
package app.prefs

internal class SerializerHolder(
    val serializer: Preference.Serializer<Any>
) : com.f2prateek.rx.preferences2.Preference.Converter<Any> {
    override fun deserialize(serialized: String): Any = serializer.deserialize(serialized)

    override fun serialize(value: Any): String = serializer.serialize(value)
}
