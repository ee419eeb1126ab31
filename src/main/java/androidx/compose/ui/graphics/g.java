package androidx.compose.ui.graphics;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public final class g {
    /**
     * path is a path inside the app's assets, resolved through assetManager.
     */
    public static Typeface.Builder c(AssetManager assetManager, String path) {
        return new Typeface.Builder(assetManager, path);
    }
}
