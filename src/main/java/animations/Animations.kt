/*
 * Plays the consent screen's exit animation on a view. Once the animation ends, the view is set to
 * GONE and the caller's callback runs. The helper picks the resource, wraps the end step in an
 * EndAnimationListener and starts the animation; HideViewAction does the hiding.
 */
package animations

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lorrafen.find.word.games.R

/** The consent screen's exit animations: a slide to the bottom, or a fade. */
class AnimationsHelper(val context: Context, val useSlideAnimation: Boolean) {

    /** Animates [view] out and hides it when the animation ends, then runs [onHidden]. */
    fun hideView(view: View, onHidden: (() -> Unit)?) {
        val res = if (useSlideAnimation) R.anim.eb_consent_slide_out_bottom else R.anim.eb_consent_fade_out
        val animation = AnimationUtils.loadAnimation(context, res)
        // Hiding waits for onAnimationEnd, so the view stays visible while it slides or fades.
        // onHidden may be null and runs only after the view is GONE.
        animation.setAnimationListener(EndAnimationListener { HideViewAction(view, 0)(); onHidden?.invoke() })
        view.startAnimation(animation)
    }
}

/** Hides its view. */
class HideViewAction(private val view: View, private val kind: Int) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}

/** Runs [action] when the animation ends. */
class EndAnimationListener(private val action: () -> Unit) : Animation.AnimationListener {
    /**
     * Only the end of the animation triggers anything; start and repeat are ignored.
     */
    override fun onAnimationStart(animation: Animation) = Unit
    override fun onAnimationRepeat(animation: Animation) = Unit
    override fun onAnimationEnd(animation: Animation) = action()
}
