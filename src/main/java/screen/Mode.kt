package screen

/** Why the consent screen opens: at the app's start, to update a given consent, or on the privacy settings or the ad preferences (ConsentPlugin). */
enum class Mode { START, UPDATE, PRIVACY_SETTINGS, AD_PREFERENCES }

/** How the consent screen shows its links. */
enum class ConsentLinkStyle { DEFAULT, NEW_LINK }

/** Which consent settings the ads-consent screen opens with. */
enum class SettingsDelegate { DEFAULT }
