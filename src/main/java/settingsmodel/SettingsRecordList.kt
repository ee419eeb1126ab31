package settingsmodel

/** The records of the settings file, read and written by SettingsGsonConfig.typeAdapter. */
class SettingsRecordList
