package delegate

/** The settings screens' shared delegate; the ad-preferences screen keeps it for the screens it opens. */
class SettingsDelegate
