package appupdateconfig

/** The app-update part of the remote config. */
class AppUpdateConfig
