/*
 * Describes one overlay's type, text, size, alpha, gravity, margin, padding and text color, with
 * null meaning unset. A style is merged with a custom config by mergeWith and checked by isValid.
 * It is then applied: applyRelativeRules places it in a RelativeLayout, applyLayoutParams sets its
 * margin and applyViewConfig sets its padding.
 */
package ad.overlay;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// An overlay's look and place; unset (null) fields take the style's value
public final class OverlayConfig {

    @Nullable public String type;
    @Nullable public String text;
    @Nullable public Integer width;
    @Nullable public Integer height;
    @Nullable public Float alpha;
    @Nullable public Integer verticalGravity;
    @Nullable public Integer horizontalGravity;
    // margin and padding in dp
    @Nullable public Integer margin;
    @Nullable public Integer padding;
    @Nullable public Integer textColor;

    public OverlayConfig(@Nullable String type, @Nullable Integer width, @Nullable Integer height,
                         @Nullable Integer verticalGravity, @Nullable Integer horizontalGravity) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.verticalGravity = verticalGravity;
        this.horizontalGravity = horizontalGravity;
    }

    // a copy of this config with the other's set fields over it
    @NonNull
    public OverlayConfig mergeWith(@Nullable OverlayConfig other) {
        // Builds a new object, so merging over a shared style never alters the style itself.
        OverlayConfig c = new OverlayConfig(type, width, height, verticalGravity, horizontalGravity);
        c.text = text;
        c.alpha = alpha;
        c.margin = margin;
        c.padding = padding;
        c.textColor = textColor;
        if (other == null) return c;
        // A field of other replaces this one's only when it is non-null. For example, PLAIN merged
        // with a config holding only alpha 0.5 keeps type "plain" and its sizes, and takes alpha
        // 0.5.
        if (other.type != null) c.type = other.type;
        if (other.text != null) c.text = other.text;
        if (other.width != null) c.width = other.width;
        if (other.height != null) c.height = other.height;
        if (other.alpha != null) c.alpha = other.alpha;
        if (other.verticalGravity != null) c.verticalGravity = other.verticalGravity;
        if (other.horizontalGravity != null) c.horizontalGravity = other.horizontalGravity;
        if (other.margin != null) c.margin = other.margin;
        if (other.padding != null) c.padding = other.padding;
        if (other.textColor != null) c.textColor = other.textColor;
        return c;
    }

    public boolean isValid() {
        // A type is required, and alpha, when set, must lie in 0 to 1 inclusive: alpha 1.0 passes,
        // while alpha 1.2 or a null type fails.
        return type != null && (alpha == null || (alpha >= 0F && alpha <= 1F));
    }

    public void applyRelativeRules(@NonNull RelativeLayout.LayoutParams params) {
        // Unset gravity means top and left. Any vertical value other than BOTTOM or
        // CENTER_VERTICAL aligns to the top, and any horizontal value other than RIGHT or
        // CENTER_HORIZONTAL aligns to the left.
        int v = verticalGravity == null ? Gravity.TOP : verticalGravity;
        int h = horizontalGravity == null ? Gravity.LEFT : horizontalGravity;
        params.addRule(v == Gravity.BOTTOM ? RelativeLayout.ALIGN_PARENT_BOTTOM
                : v == Gravity.CENTER_VERTICAL ? RelativeLayout.CENTER_VERTICAL : RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(h == Gravity.RIGHT ? RelativeLayout.ALIGN_PARENT_RIGHT
                : h == Gravity.CENTER_HORIZONTAL ? RelativeLayout.CENTER_HORIZONTAL : RelativeLayout.ALIGN_PARENT_LEFT);
    }

    public void applyLayoutParams(@NonNull Context context, @NonNull ViewGroup.MarginLayoutParams params) {
        // An unset margin leaves the params' margins as they were. A set margin goes on all four
        // sides; for example, 8 dp at density 2 gives 16 px.
        if (margin != null) {
            int px = OverlayUtils.dpToPx(context, margin);
            params.setMargins(px, px, px, px);
        }
    }

    public void applyViewConfig(@NonNull Context context, @NonNull View view) {
        if (padding != null) {
            int px = OverlayUtils.dpToPx(context, padding);
            view.setPadding(px, px, px, px);
        }
    }
}
