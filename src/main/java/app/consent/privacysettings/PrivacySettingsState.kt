/*
 * Models how the page load ended, the UI flags derived from it and one-off screen events. Only
 * Loaded maps to an accepted PrivacyUiState, and ShowDialog carries strings that are already
 * resolved.
 */
package app.consent.privacysettings

/** How the portal page's load ended. */
sealed class PrivacySettingsState {
    object Loaded : PrivacySettingsState()
    object Error : PrivacySettingsState()
}

/** What the screen shows: the page once [accepted], the progress while [visible]. */
data class PrivacyUiState(val accepted: Boolean, val visible: Boolean)

/** A one-off event for the screen. */
sealed class PrivacyEvent {
    class ShowDialog(val title: String, val message: String) : PrivacyEvent()
}
