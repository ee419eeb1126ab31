/*
 * Names the links the consent screens open. Some are pages built from ServerSettings.baseUrl plus
 * a path; the others are handled on the screen itself.
 */
package com.lorrafen.consent2.ui.base.navigation

import app.network.ServerSettings
import com.lorrafen.find.word.games.R

/** The links that the consent screens open. */
sealed class LinkAction {

    /** A page on the app's server, with the title it opens under. */
    enum class UrlAction(val titleResId: Int, private val path: String) {
        open_terms_url(R.string.eb_consent_terms, "terms"),
        open_privacy_url(R.string.eb_consent_privacy, "privacy");

        /**
         * Built on every access, so a change to baseUrl applies at once. No separator is added, so
         * baseUrl must end with the slash the path needs.
         */
        val url: String get() = ServerSettings.baseUrl + path
    }

    /** A link that opens something on the screen itself; [action] is the link's address. */
    enum class ScreenAction(val action: String) {
        open_leg_int("open_leg_int")
    }
}
