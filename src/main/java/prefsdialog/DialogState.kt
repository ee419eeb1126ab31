package prefsdialog

/** The dialogs of the ad-preferences screen. */
enum class DialogState { Confirm, Error, Warning }
