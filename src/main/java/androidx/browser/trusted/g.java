package androidx.browser.trusted;

import java.util.Comparator;

/**
 * Orders byte arrays using TokenContents.a. Both arguments must be byte arrays.
 */
public final class g implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return TokenContents.a((byte[]) first, (byte[]) second);
    }
}
