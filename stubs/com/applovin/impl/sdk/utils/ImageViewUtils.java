// Stand-in for AppLovin's ImageViewUtils: shows the image at the uri in the view.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void e(Uri uri, ImageView imageView) {
        imageView.setImageURI(uri);
    }
}
