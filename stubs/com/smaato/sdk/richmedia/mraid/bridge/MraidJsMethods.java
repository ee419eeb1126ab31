// Stand-in for the Smaato SDK's MraidJsMethods: only the members that the Smaato and video pieces call.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.core.util.fi.BiConsumer;

public class MraidJsMethods {
    public static void l(String command, BiConsumer handler) {
    }

    public static void e(BiConsumer handler) {
    }

    public static void handleCommand(String command, BiConsumer handler) {
    }

    public static void handleCommandWithParams(String command, BiConsumer handler) {
    }
}
