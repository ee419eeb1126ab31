package modules

/**
 * The analytics modules' API handed to the config request manager.
 */
class AnalyticsModulesApi
