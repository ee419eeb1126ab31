package data

/** The sync's data store, held by app.sync.SyncController; nothing reads it yet. */
class DataStore
