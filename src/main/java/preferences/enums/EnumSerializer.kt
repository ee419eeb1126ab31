/*
 * Stores a ProductType as its type code in text. Reading falls back to ProductType.UNKNOWN when no
 * entry's type matches the parsed number.
 */
package preferences.enums

import app.prefs.Preference

internal class EnumSerializer : Preference.Serializer<Any> {

    override fun serialize(value: Any): String {
        return (value as ProductType).type.toString()
    }

    override fun deserialize(value: String): Any {
        val id = value.toIntOrNull()
        return ProductType.values().firstOrNull { it.type == id } ?: ProductType.UNKNOWN
    }
}
