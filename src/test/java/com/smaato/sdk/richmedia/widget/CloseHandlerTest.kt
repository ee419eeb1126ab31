/*
 * Checks that the back key and the close button both close an expanded rich media ad through
 * CloseHandler. A RichMediaAdContentView with an MRAID presenter records every view that its
 * callback's removeFriendlyObstruction receives. An ExpandHandler owned by that view and a
 * ClosableView with a close button go to KeyDismissListener and CloseClickListener.
 */
package com.smaato.sdk.richmedia.widget

import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CloseHandlerTest {

    @Test
    fun closesOnBackKeyUpAndOnTheCloseButton() {
        val context = RuntimeEnvironment.getApplication()
        val closed = mutableListOf<View>()
        val adView = RichMediaAdContentView(context).apply {
            mraidPresenter = MraidPresenterImpl()
            richMediaViewCallback = object : RichMediaAdContentView.Callback {
                override fun onUseCustomClose(useCustomClose: Boolean?) {}
                override fun removeFriendlyObstruction(view: View) { closed += view }
                override fun updateAdView(webView: RichMediaWebView?) {}
            }
        }
        val expanded = RichMediaAdContentView.ExpandHandler().apply { owner = adView }
        val closable = ClosableView().apply { closeButton = ImageButton(context) }
        val keys = KeyDismissListener(CloseHandler(), expanded, closable)

        // Neither back event is consumed: onKey returns false for both the down and the up event.
        assertFalse(keys.onKey(null, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(keys.onKey(null, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        CloseClickListener(CloseHandler(), expanded, closable).onCloseClick()
        // Two entries, both the close button: one from the back key, one from the close click.
        assertEquals(listOf<View>(closable.closeButton, closable.closeButton), closed)
    }
}
