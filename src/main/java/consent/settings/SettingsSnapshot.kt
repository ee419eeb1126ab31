package consent.settings

/** The stored consent choices at the time the list is built. */
class SettingsSnapshot(val values: Map<String, Boolean>)
