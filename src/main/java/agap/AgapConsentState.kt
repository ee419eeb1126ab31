package agap

/** The consent for Google's additional ad partners (AGAP), as the sync log reports it. */
enum class AgapConsentState { UNKNOWN, ACCEPTED, DECLINED }
