package settingsmodel

/** One record of the settings file, read and written by SettingsGsonConfig.typeAdapter. */
class SettingsRecord
