/*
 * Shows each overlay into a real layout under Robolectric and reads back the view it added. The
 * progress overlay is checked in three styles, and the reverse style must invert the percent.
 */
package ad.overlay

import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import widgets.CircularProgressView
import widgets.LearnMoreTextView
import widgets.LinearProgressView

@RunWith(RobolectricTestRunner::class)
class OverlayTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun overlaysShowOverTheAdAndProgressShowsThePercentDone() {
        val frame = FrameLayout(context)
        PlainOverlay(null).show(context, frame, null)
        // -1 is MATCH_PARENT, so the plain overlay fills the frame's width.
        assertEquals(-1, frame.getChildAt(0).layoutParams.width)

        val relative = RelativeLayout(context)
        LearnMoreOverlay(null).show(context, relative, null)
        // A null config still gives the learn-more view its default text.
        assertEquals("Learn more", (relative.getChildAt(0) as LearnMoreTextView).text.toString())

        val progress = ProgressOverlay(null)
        progress.show(context, frame, OverlayConfig("circular", null, null, null, null))
        progress.updateProgress(30F, 3, 10)
        assertEquals(30F, (progress.view as CircularProgressView).progress)
        // Calling show again with another style swaps the progress view, so each check casts the
        // current progress.view. With circular-reverse, 30 percent done is drawn as 100 - 30 = 70.
        progress.show(context, frame, OverlayConfig("circular-reverse", null, null, null, null))
        progress.updateProgress(30F, 3, 10)
        assertEquals(70F, (progress.view as CircularProgressView).progress)
        progress.show(context, frame, OverlayConfig("linear", null, null, null, null))
        progress.updateProgress(30F, 3, 10)
        assertEquals(30F, (progress.view as LinearProgressView).progress)
    }
}
