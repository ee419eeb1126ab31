package eventlog

/**
 * The analytics event logger handed to the config request manager.
 */
class EventLogger
