package consent

/** The screen that follows in the consent flow. */
enum class ConsentScreen { SHOW_EASY_CONSENT, SHOW_ADS_CONSENT, FINISH }
