package network

import connection.ConnectionManager

/** The interstitial rules' connection check. */
class NetworkChecker(connectionManager: ConnectionManager)
