package settings

import clock.Clock

/**
 * Settings of one mediator format: the clock its loads are timed with.
 */
class SettingsImpl(val clock: Clock = Clock())
