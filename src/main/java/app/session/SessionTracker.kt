package app.session

/** The app's session tracker. */
typealias SessionTracker = session.SessionTracker
