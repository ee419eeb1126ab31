/*
 * A link is opened by firing a VIEW intent for its parsed URI. When no installed app handles it,
 * the failure is swallowed and logged only if logging is on.
 */
package oj

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.logging.Level
import zi.Logs

/**
 * Opens a campaign's link in the app that handles it (the store or a browser).
 */
object LinkOpener {
    fun open(context: Context, link: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            val log = Logs.log
            // Only ActivityNotFoundException is caught here; any other exception from
            // startActivity propagates.
            if (log.enabled) log.logger.log(Level.WARNING, "[LinkOpener] No app opens $link")
        }
    }
}
