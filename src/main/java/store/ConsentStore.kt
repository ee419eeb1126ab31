package store

/** The sync's consent store, held by app.sync.SyncController; nothing reads it yet. */
class ConsentStore
