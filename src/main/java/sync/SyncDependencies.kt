package sync

/** The consent source the analytics sync waits on. */
interface SyncDependencies
