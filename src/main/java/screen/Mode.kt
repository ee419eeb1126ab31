package screen

/** Why the consent screen opens: at the app's start, or to update a given consent. */
enum class Mode { START, UPDATE }

/** How the consent screen shows its links. */
enum class ConsentLinkStyle { DEFAULT, NEW_LINK }

/** Which consent settings the ads-consent screen opens with. */
enum class SettingsDelegate { DEFAULT }
