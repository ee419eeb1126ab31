package settings

/**
 * The ads module's stored settings.
 */
interface AdSettings
