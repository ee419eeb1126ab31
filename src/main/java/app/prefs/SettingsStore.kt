package app.prefs

/** The settings store, under the name the preference code reads it by. */
typealias SettingsStore = settings.SettingsStore
