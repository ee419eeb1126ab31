package settingsio

/** The Gson setup of the settings file: the one adapter its records and record lists share. */
class SettingsGsonConfig(val typeAdapter: Any)
