package usersettings

/** The user's settings the interstitial rules are built with. */
class UserSettings
