package androidx.browser.trusted;

/**
 * Its one static method, e(), has an empty body and does nothing.
 */
public final class b_2 {
    public static void e() {
    }
}
