/*
 * Watches external images in the media store. For each changed uri whose display name contains
 * screenshot in any letter case, it calls m_2 with kind 5 on that uri. register must be called
 * before any change is seen.
 */
package screenshot

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.room.m_2

/**
 * Watches the media store for new screenshots and reports each as "ad_screenshot_taken"
 * (androidx.room.m_2's last case).
 */
class ScreenshotObserver(private val context: Context) {

    /** The media-store observer: each new image whose name says it is a screenshot is handed on. */
    val adapter = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            if (uri != null && isScreenshot(uri)) m_2(this@ScreenshotObserver, 5).invoke(uri)
        }
    }

    /**
     * Passing true also watches descendant uris, so single new images under the collection are
     * reported.
     */
    fun register() =
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, adapter)

    private fun isScreenshot(uri: Uri): Boolean =
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null, null)?.use {
            // An empty cursor or a null name counts as not a screenshot, and use closes the cursor
            // either way.
            it.moveToFirst() && it.getString(0)?.contains("screenshot", ignoreCase = true) == true
        } ?: false
}
