package etsclient

/** The web client that sends events to the ETS server at [endpoint]. */
class EtsWebClient(endpoint: String, serverInfo: String?)
