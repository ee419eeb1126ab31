package androidx.activity;

import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

/**
 * Static forwarders for view-inspector property ids and for setting the display cutout on an
 * insets builder. d() has an empty body and does nothing, and no state is kept.
 */
public final class q_2 {
    public static int b(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("buttonTintMode", attributeId);
    }

    public static void d() {
    }

    public static void i(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static int k(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("switchMinWidth", attributeId);
    }
}
