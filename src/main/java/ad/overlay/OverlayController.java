/*
 * Places one overlay view inside a FrameLayout or RelativeLayout parent and keeps it in step with
 * a config. show() merges the caller's config over the subclass's base style and builds
 * parent-specific layout params. It then either reuses the current view or replaces it, and
 * finally lets the subclass fill in content. view and config are shared by show(), hideView(),
 * remove() and the inner fade task and listener; show() sets them together and remove() clears
 * them together. A subclass supplies createView and resolveConfig and may override bindContent.
 */
package ad.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class OverlayController<T extends View> {

    /**
     * Null before the first show() and after remove(); otherwise the child currently attached to
     * the parent.
     */
    @Nullable
    public T view;
    /**
     * The merged config of the last successful show(); its type decides whether the next show()
     * can reuse view.
     */
    @Nullable
    public OverlayConfig config;
    public boolean animating = false;

    /**
     * Kept as a single instance so hideView() can unpost the same Runnable with removeCallbacks.
     */
    public final HideTask hideTask = new HideTask();
    public final HideListener hideListener = new HideListener();
    @Nullable
    public final View.OnClickListener clickListener;

    public OverlayController(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    public abstract T createView(@NonNull Context context, @NonNull OverlayConfig config);

    @NonNull
    public abstract OverlayConfig resolveConfig(@NonNull Context context, @Nullable OverlayConfig config);

    /**
     * Called last in show(), after config has been stored; the default leaves the view as
     * createView built it.
     */
    public void bindContent(@NonNull View view, @NonNull OverlayConfig config) {
        // empty default
    }

    // -1 and -2 are MATCH_PARENT / WRAP_CONTENT and pass through; other sizes are in dp
    @NonNull
    public static ViewGroup.MarginLayoutParams createLayoutParams(@NonNull Context context, @NonNull OverlayConfig config) {
        // Example: width null and height -1 give WRAP_CONTENT by MATCH_PARENT, while a width of 48
        // goes through OverlayUtils.dpToPx. The == -1 tests unbox the Integer, which is possible
        // only because of the null check before them.
        Integer width = config.width != null ? config.width == -1 || config.width == -2 ? config.width.intValue() : OverlayUtils.dpToPx(
                context, config.width) : ViewGroup.LayoutParams.WRAP_CONTENT;
        Integer height = config.height != null ? config.height == -1 || config.height == -2 ? config.height.intValue() : OverlayUtils.dpToPx(
                context, config.height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new ViewGroup.MarginLayoutParams(width, height);
    }

    public final void setVisibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public final void show(@NonNull Context context, @NonNull ViewGroup parent, @Nullable OverlayConfig inputConfig) {
        // The base style comes first so the caller's values are merged onto it; mergeWith is
        // called even when inputConfig is null.
        final OverlayConfig config = this.resolveConfig(context, inputConfig).mergeWith(inputConfig);
        // An invalid result removes any view already shown instead of leaving a stale one on
        // screen.
        if (!config.isValid()) {
            remove();
            return;
        }

        final ViewGroup.MarginLayoutParams layoutParams;
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams params;
            layoutParams = params = new FrameLayout.LayoutParams(createLayoutParams(context, config));
            // A missing gravity defaults to TOP or LEFT; for example, verticalGravity BOTTOM with
            // no horizontal value gives BOTTOM|LEFT.
            params.gravity = (config.verticalGravity == null ? Gravity.TOP : config.verticalGravity)
                    | (config.horizontalGravity == null ? Gravity.LEFT : config.horizontalGravity);
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(createLayoutParams(context, config));
            layoutParams = params;
            config.applyRelativeRules(params);
        } else {
            // Thrown before the current view or config is touched, so an unsupported parent leaves
            // the earlier state as it was.
            throw new IllegalArgumentException("Parent should be instance of FrameLayout or RelativeLayout");
        }
        // Runs after the parent-specific params exist, so it applies to either kind of parent.
        config.applyLayoutParams(context, layoutParams);

        // an existing view is reused only while the overlay type stays the same
        if (view == null || this.config == null || !TextUtils.equals(this.config.type, config.type)) {
            // Reached on a first show, after remove(), or on a type change. TextUtils.equals
            // counts two null types as equal, so going from null to null reuses the view.
            OverlayUtils.removeView(view);
            view = createView(context, config);
            parent.addView(view, layoutParams);
        } else {
            // A reused view gets the new params and is made visible again, undoing any
            // setVisibility call made since the last show().
            view.setLayoutParams(layoutParams);
            view.setVisibility(View.VISIBLE);
        }

        // Alpha is reset on every show, so a view left faded by the hide animation becomes visible
        // again; a null alpha means fully opaque.
        view.setAlpha(config.alpha == null ? 1F : config.alpha);
        config.applyViewConfig(context, view);
        view.setOnClickListener(clickListener);
        // Stored before setStyle and bindContent run, so both see this config as already current.
        this.config = config;

        if (view instanceof StyledOverlayView) {
            ((StyledOverlayView) view).setStyle(config);
        }
        bindContent(view, config);
    }

    public final void bringToFront() {
        if (view != null) {
            view.bringToFront();
        }
    }

    /**
     * Stops a running fade and any pending hideTask, then restores clickability and the configured
     * alpha; the view stays attached. Does nothing to the view when config is null.
     */
    public final void hideView() {
        animating = false;
        if (view != null && config != null) {
            view.animate().cancel();
            view.removeCallbacks(hideTask);
            view.setClickable(true);
            view.setAlpha(config.alpha == null ? 1F : config.alpha);
        }
    }

    /**
     * Returns the controller to its state before the first show(), so the next show() creates a
     * fresh view.
     */
    public final void remove() {
        if (view != null) {
            hideView();
            OverlayUtils.removeView(view);
            view = null;
            config = null;
        }
    }

    // fades the overlay out
    private final class HideTask implements Runnable {

        @Override
        public void run() {
            animating = false;
            if (view != null && config != null) {
                // Animates alpha to 0 over 400 ms on a hardware layer. Does nothing once remove()
                // has cleared view or config.
                view.animate()
                        .alpha(0F)
                        .setDuration(400L)
                        .setListener(hideListener)
                        .withLayer();
            }
        }
    }

    private final class HideListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            animation.removeAllListeners();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (view != null) {
                // After a full fade alpha is 0, so the view stops taking clicks until hideView()
                // restores it.
                view.setClickable(view.getAlpha() != 0F);
            }
        }
    }
}
