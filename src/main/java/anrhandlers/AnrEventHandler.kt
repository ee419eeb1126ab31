package anrhandlers

/** Records an ANR event for the report it is given (the killer's kill-event sink). */
typealias AnrEventHandler = (Any?) -> Any?
