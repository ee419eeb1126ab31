/*
 * A SerializedSetting for ProductType that only forwards its store, codec and serializer to the
 * base class.
 */
package preferences.enums

import app.prefs.Preference
import app.prefs.SettingsStore
import settings.SerializedSetting
import settings.SettingCodec

internal class SerializedEnumPreference(
    storage: SettingsStore,
    codec: SettingCodec,
    serializer: Preference.Serializer<Any>
) : SerializedSetting<ProductType>(storage, codec, serializer)
