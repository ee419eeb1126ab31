package serialization

import app.prefs.Preference

/** A setting's serializer: its value to text and back. */
typealias ValueSerializer = Preference.Serializer<Any>
