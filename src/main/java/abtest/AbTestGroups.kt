package abtest

/**
 * The A/B test groups the app is in (test name to group), sent with each config request.
 */
class AbTestGroups(val groups: Map<String, String>?)
