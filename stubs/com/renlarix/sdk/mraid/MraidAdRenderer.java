// Stand-in for a RenlaRix SDK internal (MraidAdRenderer) that merged lambdas (com.amazon.device.ads, androidx.room, commerce) call; it does nothing.
package com.renlarix.sdk.mraid;

public class MraidAdRenderer {
    public static void j(com.renlarix.sdk.mraid.MraidAdRenderer a0) {
    }

    public static void d(com.renlarix.sdk.mraid.MraidAdRenderer a0) {
    }

    public static Object k(com.renlarix.sdk.mraid.MraidAdRenderer a0) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object i(com.renlarix.sdk.mraid.MraidAdRenderer a0) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object g(com.renlarix.sdk.mraid.MraidAdRenderer a0, Throwable a1) {
        return kotlin.Unit.INSTANCE;
    }

    public static void f(MraidAdRenderer renderer) {
    }

    public static Object e(com.renlarix.sdk.mraid.MraidAdRenderer a0, boolean a1) {
        return kotlin.Unit.INSTANCE;
    }
}
