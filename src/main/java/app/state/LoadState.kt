package app.state

/** Where the interstitial's load stands: idle, loading, loaded or failed. */
enum class LoadState { IDLE, LOADING, LOADED, FAILED }
