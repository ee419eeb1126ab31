package consentlog

/** The consent module's logger, under the name the consent callbacks read it by. */
typealias ConsentLog = app.logging.ConsentLog
