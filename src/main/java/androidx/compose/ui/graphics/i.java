/*
 * Holds one static method, e, which takes no arguments and does nothing.
 */
package androidx.compose.ui.graphics;

public final class i {
    public static void e() {
    }
}
