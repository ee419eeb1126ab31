package androidx.browser.trusted;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Orders byte arrays as TokenContents does (signed bytes, then length). Both arguments must be byte arrays.
 */
public final class g implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return Arrays.compare((byte[]) first, (byte[]) second);
    }
}
