/*
 * Checks how ClickHandler chooses its URL. A non-empty click URL is opened, an empty one falls
 * back to the VideoClicks click-through, and a handler that has already opened a URL only runs the
 * resume callback on the next click. The LinkHandler here records each URL and never calls its
 * callbacks.
 */
package video.vast.callbacks

import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.log.Logger
import com.smaato.sdk.video.vast.model.VastBeacon
import com.smaato.sdk.video.vast.model.VideoClicks
import org.junit.Assert.assertEquals
import org.junit.Test

class ClickHandlerTest {

    private val opened = mutableListOf<String?>()
    private val linkHandler = object : LinkHandler() {
        override fun handleUrlOnBackGround(url: String?, onSuccess: Runnable, onFailure: Runnable) {
            opened += url
        }
    }

    @Test
    fun opensTheIconUrlElseTheClickThroughOnceThenOnlyResumes() {
        val clicks = VideoClicks(VastBeacon("https://ad.example/click"))
        var resumed = 0
        val handler = ClickHandler(Logger(), linkHandler, clicks)
        handler.openClickUrl("https://ad.example/icon", {}, { resumed++ })
        // Of the two resume callbacks, exactly one ran, and this handler opened only one URL.
        handler.openClickUrl("https://ad.example/icon", {}, { resumed++ })
        // A new handler given an empty URL opens the click-through; a null resume callback is
        // accepted.
        ClickHandler(Logger(), linkHandler, clicks).openClickUrl("", {}, null)
        assertEquals(listOf("https://ad.example/icon", "https://ad.example/click"), opened)
        assertEquals(1, resumed)
    }
}
