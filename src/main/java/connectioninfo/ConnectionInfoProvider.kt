package connectioninfo

import connection.ConnectionManager

/** The connection's info on each ad event. */
class ConnectionInfoProvider(connectionManager: ConnectionManager)
