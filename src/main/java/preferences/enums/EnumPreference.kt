/*
 * A Setting for ProductType that adds nothing beyond its storage and serializer.
 */
package preferences.enums

import serialization.ValueSerializer
import settings.Setting
import settings.SettingSource

internal class EnumPreference(
    storage: SettingSource,
    serializer: ValueSerializer
) : Setting<ProductType>(storage, serializer) {

}
