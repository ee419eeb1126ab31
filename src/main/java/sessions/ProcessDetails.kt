package sessions

/**
 * A process of the app, as the session's application info lists it.
 */
class ProcessDetails
