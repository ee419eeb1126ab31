package androidx.activity;

import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.net.ssl.SSLSockets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import javax.net.ssl.SSLSocket;

/**
 * Groups stateless static one-liners, each forwarding straight to a single platform API for
 * windows, insets, the view inspector, media codecs or SSL sockets. None of them checks anything.
 * Nothing here checks the Android version, so callers must invoke them only where the API exists.
 * The mapper methods return the id the inspector assigns to a fixed property name.
 */
public final class p_2 {
    public static int b(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("buttonTint", attributeId);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint d(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void h(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void i(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void j(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static int l(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapBoolean("splitTrack", attributeId);
    }
}
